/*
 * List item data: label and help arrays, a dataTable string, rows as a list of string-to-string
 * maps, and TableProperty display settings.
 */
package com.calnevio.insight.model;

import com.calnevio.insight.model.response.TableProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ListData extends DashboardItemData
{
    private String[] help;
    private String[] label;
    private String dataTable;
    private List<Map<String, String>> tableDataList;
    private TableProperty tableProperty;
}
