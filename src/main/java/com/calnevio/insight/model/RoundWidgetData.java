/*
 * Holds one round dashboard widget's display values as strings, with Lombok generating accessors,
 * equality and toString.
 */
package com.calnevio.insight.model;

import lombok.Data;

@Data
public class RoundWidgetData extends DashboardItemData {
    private String color;
    private String legend;
    private String caption;
    private String label;
    private String value;
    private String childNode;
    private String param;
    private String param2;
}
