/*
 * Declares a javax.inject scope annotation, kept at runtime, for tagging main-scoped bindings.
 */
package com.calnevio.insight.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
