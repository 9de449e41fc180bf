/*
 * Carries dashboard data in the data field alongside the status and error fields inherited from
 * InsightResponse.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString
@EqualsAndHashCode
public class DashboardResponse extends InsightResponse implements Serializable {

    private DashboardData data;

}
