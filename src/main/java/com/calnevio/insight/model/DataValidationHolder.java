/*
 * Immutable, serializable holder of an int showException value and start and end dates kept as
 * unparsed strings, all set once by the constructor.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataValidationHolder implements Serializable {
    private final int showException;
    private final String startDate, endDate;

    public DataValidationHolder(int showException, String startDate, String endDate) {
        this.showException = showException;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
