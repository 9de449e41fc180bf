/*
 * Pairs the requested object id with the returned dashboard object, on top of the status and error
 * fields inherited from InsightResponse.
 */
package com.calnevio.insight.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString
@EqualsAndHashCode
public class DashboardObjInfoResponse extends InsightResponse implements Serializable {

    private String requestedObjId;
    /**
     * Gson reads this field from the JSON key data, not dashboardObj.
     */
    @SerializedName("data")
    private DashboardObj dashboardObj;

}
