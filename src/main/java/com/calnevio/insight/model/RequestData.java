/*
 * Mutable request payload whose SerializedName annotations map snake_case JSON keys to fields;
 * unlike the response models, it does not implement Serializable.
 */
package com.calnevio.insight.model;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class RequestData
{

    @SerializedName("oauth_token")
    private String oauthToken;
    @SerializedName("oauth_data")
    private String oauthData;
    private String ipAddress;
    private String userAgent;
    private String token;
    /**
     * Boxed Integer, so an absent position stays null rather than defaulting to zero.
     */
    private Integer position;
    @SerializedName("filter_key")
    private String filterKey;
    @SerializedName("parent_obj_id")
    private String parentObjId;
    @SerializedName("child_obj_id")
    private String childObjId;
    @SerializedName("__param")
    private String param;
    private String hashData;
}
