/*
 * Wraps a UserInfoResponse under data; executeUserInfoReq responds with this type.
 */
package com.calnevio.insight.model.response;

import lombok.Data;

@Data
public class UserInfoData {
    private UserInfoResponse data;
}
