/*
 * Built through its Lombok builder, it carries a user email, two ids, two parameters, a filter key
 * and a device token, most under double-underscore JSON keys.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class InsightRequest implements Serializable {

    @SerializedName("__user_email")
    private String userEmail;
    private String id;
    private String dbObjId;
    @SerializedName("__param")
    private String param;
    @SerializedName("__param2")
    private String param2;
    private String filterKey;
    @SerializedName("__device_token")
    private String deviceToken;
}
