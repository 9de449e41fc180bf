/*
 * Carries the email, one-time code and device token for a device login, with the token read from
 * the JSON key device_token.
 */
package com.calnevio.insight.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class DeviceEmailLoginReq {
    private String email;
    private String otp;
    @SerializedName("device_token")
    private String deviceToken;

    /**
     * Lombok generates no getter that is already written by hand, so these three replace its own
     * while the setters stay generated.
     */
    public String getEmail() {
        return email;
    }

    public String getOtp() {
        return otp;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
