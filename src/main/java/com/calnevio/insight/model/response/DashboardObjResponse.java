/*
 * Wraps one dashboard item under data; the Lombok builder sets only data, never the inherited
 * InsightResponse fields.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter @Setter @ToString
@EqualsAndHashCode
public class DashboardObjResponse extends InsightResponse implements Serializable {

    private DashboardItem data;

}
