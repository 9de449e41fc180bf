/*
 * Authentication response adding a data payload to InsightResponse's inherited fields.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthResponse extends InsightResponse implements Serializable {

	private AuthResponseData data;
}
