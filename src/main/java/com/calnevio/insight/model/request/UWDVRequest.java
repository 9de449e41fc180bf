/*
 * A builder-made value naming a dashboard, a dashboard object and a user.
 */
package com.calnevio.insight.model.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UWDVRequest {
    private String dashboardId;
    private String dashboardObjId;
    private String userId;
    /**
     * Stays 0 if the builder never sets it.
     */
    private int isMinimize;

}
