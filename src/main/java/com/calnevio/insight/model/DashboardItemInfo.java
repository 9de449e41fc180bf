/*
 * Mutable display state for one dashboard item: requested object id, loading flags, a minimized
 * flag, and an error response and an object response, created through Lombok's builder.
 */
package com.calnevio.insight.model;

import com.calnevio.insight.model.response.DashboardObjResponse;
import com.calnevio.insight.model.response.InsightErrorResponse;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class DashboardItemInfo {
    private String requestedObjId;
    private boolean loading;
    private boolean mainLoading;
    private InsightErrorResponse insightErrorResponse;
    private DashboardObjResponse dashboardObjResponse;
    /**
     * Lombok drops the is prefix on boolean fields, so the accessors are isMinimize() and
     * setMinimize().
     */
    private boolean isMinimize;
}
