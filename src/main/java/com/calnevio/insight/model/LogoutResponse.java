/*
 * Logout reply: the InsightResponse fields plus a typed LogoutResponseData payload, with
 * Lombok-generated accessors.
 */
package com.calnevio.insight.model;

import com.calnevio.insight.model.response.InsightResponse;
import com.calnevio.insight.model.response.LogoutResponseData;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogoutResponse extends InsightResponse implements Serializable
{
    private LogoutResponseData data;
}
