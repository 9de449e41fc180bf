/*
 * Builds and caches three Retrofit instances in static fields, each created on first request and
 * kept until its setXToNull method clears it. Every instance gets its own OkHttpClient with full
 * body logging and 33-second timeouts and runs calls asynchronously for RxJava; the two OSS
 * instances differ from the plain one only in a Gson converter that carries a custom deserializer
 * for OSSQrLoginResponse.
 */
package com.calnevio.insight.client;

import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.utils.OSSPIDResponseDeserializer;
import com.calnevio.insight.utils.S;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    private static Retrofit ossRetrofit;
    private static Retrofit ossDevRetrofit;

    /**
     * Called once per Retrofit build, so each instance owns a separate OkHttpClient with its own
     * connection pool and dispatcher.
     */
    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                S.L("OSSInsightRequestList", "OkHttp:\n" + message);
            }
        });
        // BODY level logs request and response lines, headers and full bodies through S.L.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Connect, write and read each have their own 33-second limit; exceeding one raises the
        // SocketTimeoutException that ClientResponseHandler maps to its connect message.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(33, TimeUnit.SECONDS)
                .writeTimeout(33, TimeUnit.SECONDS)
                .readTimeout(33,TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only OSSQrLoginResponse goes through OSSPIDResponseDeserializer; every other type keeps
     * Gson's default reflective mapping.
     */
    public static GsonConverterFactory buildGsonConverterForOSSPIDResponse() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(
                OSSQrLoginResponse.class,
                new OSSPIDResponseDeserializer()
        );
        return GsonConverterFactory.create(gsonBuilder.create());

    }

    /**
     * baseDomain is read only on the first build and must end in "/", or Retrofit rejects it;
     * later calls return the cached instance whatever domain they pass.
     */
    protected static Retrofit getClient(String baseDomain) {
        if (retrofit == null) {
            // createAsync makes each Single enqueue its call on OkHttp's dispatcher threads
            // instead of blocking the subscribing thread.
            retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(baseDomain)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    protected static void setClientToNull(){
        retrofit=null;
    }

    protected static Retrofit getOSSClient(String baseDomain) {
        if (ossRetrofit == null) {
            ossRetrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(baseDomain)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(buildGsonConverterForOSSPIDResponse())
                    .build();
        }
        return ossRetrofit;
    }

    protected static void setOSSClientToNull(){
        ossRetrofit=null;
    }

    protected static Retrofit getOSSDevClient(String baseDomain) {
        if (ossDevRetrofit == null) {
            ossDevRetrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(baseDomain)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(buildGsonConverterForOSSPIDResponse())
                    .build();
        }
        return ossDevRetrofit;
    }

    protected static void setOSSDevClientToNull(){
        ossDevRetrofit=null;
    }

}
