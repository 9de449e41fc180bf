/*
 * Marks a request result as in progress, succeeded or failed.
 */
package com.calnevio.insight.client;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
