/*
 * Data binding id table; only the catch-all id 0 is defined.
 */
package com.calnevio.scanner_module;

public class BR {
  public static final int _all = 0;
}
