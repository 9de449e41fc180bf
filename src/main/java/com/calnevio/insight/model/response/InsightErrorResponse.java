/*
 * Describes an error with a title, a response text and a message; unlike several classes here, it
 * does not extend InsightResponse.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString
@EqualsAndHashCode
@Builder
public class InsightErrorResponse implements Serializable {

    private String title;
    private String response;
    private String message;

}
