/*
 * Standalone profile reply, not derived from InsightResponse, with its own status, code, timing
 * and version fields and the profile under responseData.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter @Getter @ToString
@EqualsAndHashCode
public class ProfileResponse implements Serializable {

    private int status;
    private int responseCode;
    private Long responseTime;
    private String version;
    private String responseType;
    private String message;
    private Profile responseData;

}
