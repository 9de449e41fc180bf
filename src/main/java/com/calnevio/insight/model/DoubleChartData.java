/*
 * Chart item data holding two series, each with its own color, caption, value array and param
 * array, plus shared label, childNode and help arrays and a multiAxis flag.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DoubleChartData extends DashboardItemData implements Serializable
{
    private String color;
    private String color2;
    private String[] value;
    private String[] value2;
    private String legend;
    private String caption;
    private String caption2;
    private String[] param;
    private String[] param2;
    private String[] label;
    private String[] childNode;
    private String[] help;
    private boolean multiAxis;
}
