package com.calnevio.insight;

/**
 * Empty class used to trigger build-time generation of data-binding support code.
 */
public class DataBindingTriggerClass {

}
