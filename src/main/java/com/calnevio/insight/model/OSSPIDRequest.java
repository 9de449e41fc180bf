/*
 * Request envelope: type, device, client, secret key and version strings wrapping a RequestData
 * payload.
 */
package com.calnevio.insight.model;

import lombok.Data;

@Data
public class OSSPIDRequest
{
    private String requestType;
    private String deviceId;
    private String clientId;
    private String secretKey;
    private String version;
    private RequestData requestData;
}
