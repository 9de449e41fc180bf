/*
 * Declares the insight API component, which depends on ApiUtilsComponent and exposes a named
 * APIService, and keeps one shared instance in a static field that callers read through initAndGet
 * or get.
 */
package com.calnevio.insight.di.component;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.InsightApiUtilsModule;
import com.calnevio.insight.di.scope.MainScope;

import dagger.Component;

import javax.inject.Named;

@MainScope
@Component(modules =  { InsightApiUtilsModule.class },
        dependencies = ApiUtilsComponent.class)
public abstract class InsightApiUtilsComponent {

    // Volatile so that a value written on one thread is seen by readers on other threads.
    private static volatile InsightApiUtilsComponent insightApiUtilsComponent;

    @Named("insight_api_service")
    public abstract APIService getInsightApiService();

    // Returns the current instance as is; no component is built here.
    public static InsightApiUtilsComponent initAndGet(ApiUtilsComponent apiUtilsComponent, String baseUrl) {
        return insightApiUtilsComponent;
    }

    public static InsightApiUtilsComponent get() {
        if (insightApiUtilsComponent == null) {
            throw new RuntimeException("You must call InsightApiUtilsComponent -- 'initAndGet(ApiUtilsComponent apiUtilsComponent, String baseUrl)' method");
        }

        return insightApiUtilsComponent;
    }

    // Although this is an instance method, it clears the static field shared by every caller, so a
    // later get() throws until the field is set again.
    public void resetComponent() {
        insightApiUtilsComponent = null;
    }
}
