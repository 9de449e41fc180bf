package com.calnevio.insight.model.response;

import lombok.Data;

/**
 * The user profile the server keeps; only its id is read.
 */
@Data
public class UserInfoResponse {
    private String id;
}
