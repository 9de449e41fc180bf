/*
 * Serializable base holding a dashboard item's title, type and object id, extended by ChartData.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DashboardItemData implements Serializable {
    private String title;
    private String type;
    private String objId;
}
