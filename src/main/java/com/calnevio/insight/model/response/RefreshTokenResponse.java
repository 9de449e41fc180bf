/*
 * Adds a data payload to InsightResponse; Lombok's equals and hashCode here compare data only, not
 * inherited fields.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter @Getter @ToString
@EqualsAndHashCode
public class RefreshTokenResponse extends InsightResponse implements Serializable {

    private RefreshTokenResponseData data;

}
