/*
 * One dashboard object entry: its ids, title, type, source id, and integer status and minimize
 * values.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class DashboardObj implements Serializable {

	private String id;
	private String dbObjId;
	private String dbObjTitle;
	private String dbObjType;
	private Integer dbObjStatus;
	private String sourceId;
	private Integer isMinimize;
}
