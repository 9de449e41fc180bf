/*
 * One widget's display data: title, type, optional date-range filter bounds, and values as a
 * string map or as rows.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class DashboardItem implements Serializable {

	private String title;
	private boolean hasTimeLineFilter;
	private String totalInvestment;
	private String type;
	private String startDateFilter;
	private String endDateFilter;
	private Map<String,String> chartData;
	/**
	 * Each list entry is one row of string-keyed values.
	 */
	private List<Map<String,String>> listData;
	private String objId;
	private String help;
	private String property;
	private String properties;
	private String dataInfo;
	private String jsonData;
	private String htmlInfo;
}
