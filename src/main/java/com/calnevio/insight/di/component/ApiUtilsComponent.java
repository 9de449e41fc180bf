/*
 * Singleton-scoped Dagger component over ApiUtilsModule that exposes one shared OkHttpClient and
 * two APIService bindings told apart by @Named qualifiers, which other components take as a
 * dependency and read through these accessors.
 */
package com.calnevio.insight.di.component;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.ApiUtilsModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = ApiUtilsModule.class)
public abstract class ApiUtilsComponent {
    public abstract OkHttpClient getOkHttpClient();

    @Named("oss_dev_api_service")
    public abstract APIService getOSSDevApiService();

    @Named("oss_live_api_service")
    public abstract APIService getOSSLiveApiService();
}
