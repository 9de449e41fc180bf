/*
 * Mutable Serializable wrapper around one nested OSSPIDResponse, with Lombok-generated accessors,
 * toString and equals/hashCode.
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
public class OSSQrLoginResponse implements Serializable
{

    private OSSPIDResponse osspidResponse;
}
