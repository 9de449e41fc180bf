/*
 * Login result: status flag, dashboards, and a profile Gson reads from the annotated key.
 */
package com.calnevio.insight.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class AuthResponseData {

	private boolean status;
	private List<Dashboard> dashboards;
	@SerializedName("osspidUserInfoDTO")
	private Profile profile;
}
