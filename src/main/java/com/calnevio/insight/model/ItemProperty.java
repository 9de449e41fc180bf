/*
 * A thousand-separator flag and a decimal count, defaulting to false and 0.
 */
package com.calnevio.insight.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemProperty implements Serializable
{
    private boolean thousandSeparator;
    private int decimal;

    /**
     * Written out because declaring the two-argument constructor drops Java's implicit default
     * one.
     */
    public ItemProperty()
    {
    }

    public ItemProperty(boolean thousandSeparator, int decimal)
    {
        this.thousandSeparator = thousandSeparator;
        this.decimal = decimal;
    }
}
