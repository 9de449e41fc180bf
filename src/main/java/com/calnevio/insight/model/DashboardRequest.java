/*
 * Request wrapper carrying one OSSPIDRequest, with accessors, equals and hashCode generated by
 * Lombok.
 */
package com.calnevio.insight.model;

import lombok.Data;

@Data
public class DashboardRequest {
    private OSSPIDRequest osspidRequest;
}
