/*
 * Lombok data holder that carries one OSSPIDResponse as its only field.
 */
package com.calnevio.insight.model.response;

import com.calnevio.insight.model.OSSPIDResponse;

import lombok.Data;

@Data
public class RefreshTokenResponseData {
    private OSSPIDResponse osspidResponse;
}
