/*
 * Maps a user profile JSON object to fields. Snake_case keys are translated to camelCase through
 * @SerializedName, while mobile, gender and dob match their JSON keys directly.
 */
package com.calnevio.insight.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter @Getter @ToString
@EqualsAndHashCode
public class Profile implements Serializable {

    @SerializedName("user_full_name")
    private String userFullName;
    @SerializedName("user_email")
    private String userEmail;
    private String mobile;
    private String gender;
    /**
     * Verification flags are kept as the strings that were sent, not parsed to booleans.
     */
    @SerializedName("email_verified")
    private String emailVerified;
    @SerializedName("mobile_verified")
    private String mobileVerified;
    @SerializedName("nid_verified")
    private String nidVerified;
    /**
     * The date of birth stays a raw string, with no date parsing.
     */
    private String dob;
    @SerializedName("oauth_id")
    private String oauthId;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("oauth_token")
    private String oauthToken;
    @SerializedName("refresh_token")
    private String refreshToken;

}
