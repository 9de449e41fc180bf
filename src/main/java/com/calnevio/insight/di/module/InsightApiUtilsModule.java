/*
 * Builds a Retrofit and an APIService for a base URL chosen when the module is constructed. It
 * uses a plain Gson converter rather than the one ApiUtilsModule takes from Utility. Both bindings
 * are @MainScope, so a component with that scope shares a single Retrofit and service.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.scope.MainScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class InsightApiUtilsModule {

    /**
     * Read only when the Retrofit is first provided, so a null or malformed URL fails there rather
     * than in the constructor.
     */
    String insightBaseUrl;

    public InsightApiUtilsModule(String insightBaseUrl) {
        this.insightBaseUrl = insightBaseUrl;
    }

    @MainScope
    @Provides
    @Named("insight_retrofit")
    Retrofit provideInsightRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .baseUrl(insightBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @MainScope
    @Provides
    @Named("insight_api_service")
    APIService provideInsightApiService(@Named("insight_retrofit") Retrofit retrofit) {

        return retrofit.create(APIService.class);
    }

}
