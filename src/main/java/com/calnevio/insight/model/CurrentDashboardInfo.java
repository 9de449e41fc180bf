/*
 * Immutable, serializable snapshot of the current dashboard as six strings set once in the
 * constructor; because every field is final, Lombok @Data generates getters but no setters.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class CurrentDashboardInfo implements Serializable {
    private final String dashboardId, dashboardObjs, dashboardItems, filterKey, pageTitle, insightRequests;

    /**
     * Arguments are stored as given, in declaration order, with no checks, so null values are
     * accepted.
     */
    public CurrentDashboardInfo(String dashboardId, String dashboardObjs, String dashboardItems, String filterKey, String pageTitle, String insightRequests) {
        this.dashboardId = dashboardId;
        this.dashboardObjs = dashboardObjs;
        this.dashboardItems = dashboardItems;
        this.filterKey = filterKey;
        this.pageTitle = pageTitle;
        this.insightRequests = insightRequests;
    }
}
