/*
 * Web login request body; Gson serializes both required fields under the snake_case keys below.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WebLoginReq {
    @SerializedName("user_email")
    private final String userEmail;
    @SerializedName("qr_code")
    private final String qrCode;
}
