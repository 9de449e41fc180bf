/*
 * Supplies the networking graph for two backends. One shared OkHttpClient feeds a dev Retrofit and
 * a live Retrofit, which the @Named qualifiers tell apart, and each Retrofit yields its own
 * APIService proxy. Every binding is @Singleton, so a component using this module keeps one
 * instance of each, and both services share the same client, timeouts and logging.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class ApiUtilsModule {

    @Provides
    @Singleton
    OkHttpClient getOkHttpClient() {

        // Each log line the interceptor emits goes to S.L under a fixed tag, with an "OkHttp:"
        // prefix.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s ->
                S.L("OSSInsightRequestList", "OkHttp:\n" + s));

        // BODY level logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS).build();
    }

    @Provides
    @Named("oss_dev_retrofit")
    @Singleton
    Retrofit provideOSSDevRetrofit(OkHttpClient okHttpClient) {

        // The trailing slash matters because Retrofit resolves relative endpoint paths against it.
        // createAsync makes the RxJava calls run through OkHttp's asynchronous enqueue rather than
        // blocking the subscribing thread.
        return new Retrofit.Builder()
                .baseUrl("http://dev-api.example:8075/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(Utility.buildGsonConverterForOSSPIDResponse())
                .build();
    }

    @Provides
    @Named("oss_live_retrofit")
    @Singleton
    Retrofit provideOSSLiveRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .baseUrl("https://osspid.org/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(Utility.buildGsonConverterForOSSPIDResponse())
                .build();
    }

    @Provides
    @Named("oss_dev_api_service")
    @Singleton
    APIService provideOSSDevApiService(@Named("oss_dev_retrofit") Retrofit retrofit) {

        return retrofit.create(APIService.class);
    }

    @Provides
    @Named("oss_live_api_service")
    @Singleton
    APIService provideOSSLiveApiService(@Named("oss_live_retrofit") Retrofit retrofit) {

        return retrofit.create(APIService.class);
    }

}
