/*
 * InsightResponse carrying a VersionData payload; equals and hashCode compare only that payload.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class VersionResponse extends InsightResponse implements Serializable {
    private VersionData data;
}
