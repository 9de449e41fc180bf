/*
 * Dashboard content response pairing the dashboard's object entries with the list of dashboards.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DashboardData implements Serializable {

	private List<DashboardObj> responseData;
	private List<Dashboard> dashboards;
}
