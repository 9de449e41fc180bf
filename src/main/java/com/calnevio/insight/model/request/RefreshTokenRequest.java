/*
 * Pairs a user email with a refresh token. Both are final, set once by Lombok's constructor, and
 * written as __user_email and __refresh_token.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RefreshTokenRequest {
    @SerializedName("__user_email")
    private final String userEmail;
    @SerializedName("__refresh_token")
    private final String refreshToken;
}
