package com.calnevio.insight.model;

import lombok.Data;

/**
 * One drawer row: its icon drawable and its text.
 */
@Data
public class ExpandedMenuModel {
    private int iconImg;
    private String iconName;
}
