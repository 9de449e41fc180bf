/*
 * Adds nothing to androidx FileProvider; all behavior is inherited, and the class supplies only a
 * distinct provider class name.
 */
package com.calnevio.insight.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
