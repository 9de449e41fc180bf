/*
 * InsightResponse whose payload is one string; equality ignores inherited fields.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class WebLoginRes extends InsightResponse implements Serializable {
    private String data;
}
