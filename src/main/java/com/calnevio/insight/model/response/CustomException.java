/*
 * Error payload; Lombok's generated constructor requires all three final values, with no setters.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomException implements Serializable {

	private final String requestObjId;
	private final String toastMsg;
	private final String errorString;

}
