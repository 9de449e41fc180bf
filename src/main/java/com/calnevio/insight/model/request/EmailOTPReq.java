/*
 * Holds the email and device token for a one-time-code request. Lombok adds empty and all-field
 * constructors and setters, and the hand-written getters replace its own.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data

public class EmailOTPReq implements Serializable {
    private String email;

    @SerializedName("device_token")
    private String deviceToken;

    public String getEmail() {
        return email;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
