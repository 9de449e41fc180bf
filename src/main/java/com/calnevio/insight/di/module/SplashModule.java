/*
 * Builds the splash screen's object graph for Dagger. The context passed to the constructor is
 * exposed as the Context binding and feeds a Utility. A logging OkHttpClient and that Utility
 * together produce a Retrofit, and the Retrofit yields the APIService. The Retrofit base URL is
 * read from stored preferences only at the moment the Retrofit is built. View-model bindings come
 * from the two included modules.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module(includes = {SplashViewModelModule.class, ViewModelModule.class})

public class SplashModule {
    // Handed out unchanged by provideActivityContext and not checked for null here; a null would
    // fail the non-null check when the binding is resolved.
    private Context context;

    public SplashModule(Context context) {
        this.context = context;
    }

    @LoginScope
    @Provides
    public Context provideActivityContext() {
        return context;
    }

    @LoginScope
    @Provides
    public Utility provideUtility(Context context){
        return new Utility(context);
    }

    @LoginScope
    @Provides
    OkHttpClient provideOkHttpClient() {

        // Each log message is sent to S.L under a fixed tag, prefixed by an "OkHttp:" line.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> S.L("OSSInsightRequestList", "OkHttp:\n" + message));
        // BODY level logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect, write and read each time out after 7 seconds, so a stalled call fails with an
        // exception instead of hanging.
        return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).connectTimeout(7, TimeUnit.SECONDS).writeTimeout(7, TimeUnit.SECONDS).readTimeout(7, TimeUnit.SECONDS).build();
    }

    @LoginScope
    @Provides
    Retrofit provideInsightdbRetrofit(OkHttpClient okHttpClient, Utility utility) {
        String baseUrl;

        // Login state is read when the Retrofit is built. A logged-in user gets the URL stored
        // under ossInsightBaseUrl, anyone else the fixed default. If the stored value is not a
        // valid URL or its path lacks a trailing slash, Retrofit's baseUrl throws
        // IllegalArgumentException.
        boolean isLoggedIn=utility.getBoolFromPref("isLoggedIn");
        if (isLoggedIn)
            baseUrl = utility.getStringFromPref("ossInsightBaseUrl");
        else
            baseUrl = "https://backend.example/";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(Utility.buildGsonConverterForOSSPIDResponse())
                .build();
    }

    @LoginScope
    @Provides
    APIService provideInsightdbApiService(Retrofit retrofit) {
        // Retrofit returns a proxy for the APIService interface; each method call becomes an HTTP
        // request against the base URL chosen above.
        return retrofit.create(APIService.class);
    }
}
