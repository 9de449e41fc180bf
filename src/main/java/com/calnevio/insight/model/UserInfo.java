package com.calnevio.insight.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The saved session: the Insight base URL the lookup gave, the user's email, whether the user is
 * active, and the dashboards and profile as JSON.
 */
@Data
@AllArgsConstructor
public class UserInfo {
    private String baseUrl;
    private String email;
    private boolean status;
    private String dashboards;
    private String profile;
}
