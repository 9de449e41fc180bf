/*
 * Lombok value holder pairing a service name with its version string.
 */
package com.calnevio.insight.model.response;

import lombok.Data;

@Data
public class VersionData {
    private String serviceName;
    private String version;
}
