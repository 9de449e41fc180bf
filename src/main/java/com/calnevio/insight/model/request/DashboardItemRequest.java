/*
 * Holds one dashboard item's ids, title, type, parameters, status, source and owner for Gson.
 * Lombok's constructor takes only the final fields, in declaration order.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class DashboardItemRequest implements Serializable {
    private final Long id;
    private final String dbObjId;
    private final String dbObjTitle;
    private final String dbObjType;
    private final String dbObjPara1;
    private final String dbObjPara2;
    private final String dbObjProperty;
    private final Integer dbObjStatus;
    private final String sourceId;
    private final String dataSource;
    @SerializedName("filter_key")
    private final String filterKey;
    private final String userEmail;
    /**
     * Not final, so it stays out of that constructor and keeps "1" until its setter is called.
     */
    private String isMobile = "1";
}
