/*
 * Info box item: a value, a description, a numeric progress and formatting settings in
 * infoBoxProperty.
 */
package com.calnevio.insight.model;

import lombok.Data;

@Data
public class InfoBoxData extends DashboardItemData
{
    private String value;
    private String description;
    private double progress;
    private InfoBoxProperty infoBoxProperty;
}
