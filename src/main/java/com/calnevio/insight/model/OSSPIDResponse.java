/*
 * Mutable Serializable response envelope; Lombok generates getters, setters, toString and
 * field-wise equals/hashCode.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class OSSPIDResponse implements Serializable
{

    private String responseType;
    private String responseCode;
    /**
     * The nested payload type is also Serializable, so Java serialization of this object can
     * include it.
     */
    private ResponseData responseData;
    private String message;
    private String responseTime;
    private String oauthToken;
    private String refreshToken;
}
