/*
 * Shared envelope, extended by the dashboard and refresh-token responses, holding a status code,
 * message, timestamp and loosely typed payloads.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString
@EqualsAndHashCode
public class InsightResponse implements Serializable {

    private int status;
    private String message;
    /**
     * These fields are typed as Object, so Gson fills them with generic maps, lists or primitives.
     */
    private Object fieldErrors;
    private Object generalErrors;
    private Object options;
    private Long timestamp;

}
