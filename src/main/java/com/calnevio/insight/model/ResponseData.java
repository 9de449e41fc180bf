/*
 * Mutable Serializable payload of four strings nested inside OSSPIDResponse, with Lombok-generated
 * accessors, toString and field-wise equals/hashCode.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class ResponseData implements Serializable
{

    private String regKey;
    private String resourceAccessUrl;
    private String userId;
    private String profileUrl;
}
