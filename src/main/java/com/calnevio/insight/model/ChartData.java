/*
 * Holds chart content as string arrays next to the title, type and object id inherited from
 * DashboardItemData; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChartData extends DashboardItemData implements Serializable {
    private String[] color;
    private String legend;
    private String[] caption;
    private String[] param;
    private String[] label;
    private String[] value;
    private String[] childNode;
    private String[] param2;
    private String[] help;
}
