/*
 * Immutable Serializable record of user profile fields, set through its all-argument constructor,
 * whose SerializedName annotations tell Gson to map snake_case JSON keys onto the camelCase
 * fields. Lombok generates getters, toString and equals/hashCode, and there are no setters because
 * every field is final.
 */
package com.calnevio.insight.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@EqualsAndHashCode
public class OSSPIDUserInfo implements Serializable
{

    @SerializedName("user_full_name")
    private final String userFullName;
    @SerializedName("user_email")
    private final String userEmail;
    /**
     * Unannotated fields such as mobile, gender and dob use JSON keys equal to the field name
     * under Gson's default naming.
     */
    private final String mobile;
    private final String gender;
    @SerializedName("email_verified")
    private final String emailVerified;
    @SerializedName("mobile_verified")
    private final String mobileVerified;
    @SerializedName("nid_verified")
    private final String nidVerified;
    private final String dob;
    @SerializedName("oauth_id")
    private final String oauthId;
    @SerializedName("profile_picture")
    private final String profilePicture;

    /**
     * All ten parameters are strings passed by position, so a swapped pair still compiles.
     */
    public OSSPIDUserInfo(
            String userFullName,
            String userEmail,
            String mobile,
            String gender,
            String emailVerified,
            String mobileVerified,
            String nidVerified,
            String dob,
            String oauthId,
            String profilePicture )
    {
        this.userFullName = userFullName;
        this.userEmail = userEmail;
        this.mobile = mobile;
        this.gender = gender;
        this.emailVerified = emailVerified;
        this.mobileVerified = mobileVerified;
        this.nidVerified = nidVerified;
        this.dob = dob;
        this.oauthId = oauthId;
        this.profilePicture = profilePicture;
    }
}
