/*
 * Holds a single boolean status, which stays false when the JSON omits it.
 */
package com.calnevio.insight.model.response;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter @Getter @ToString
@EqualsAndHashCode
public class LogoutResponseData {

    private boolean status;

}
