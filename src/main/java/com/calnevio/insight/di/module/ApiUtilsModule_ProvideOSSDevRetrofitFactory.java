/*
 * Adapts ApiUtilsModule.provideOSSDevRetrofit to a Retrofit Provider. get() takes a client from
 * okHttpClientProvider when it is called, not at construction, and hands that client to the module
 * method. Each get() therefore builds a new Retrofit. The static create and provideOSSDevRetrofit
 * methods let callers build the factory, or run the module method, without an instance.
 */
package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiUtilsModule_ProvideOSSDevRetrofitFactory implements Factory<Retrofit> {
  private final ApiUtilsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiUtilsModule_ProvideOSSDevRetrofitFactory(ApiUtilsModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideOSSDevRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiUtilsModule_ProvideOSSDevRetrofitFactory create(ApiUtilsModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiUtilsModule_ProvideOSSDevRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideOSSDevRetrofit(ApiUtilsModule instance, OkHttpClient okHttpClient) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOSSDevRetrofit(okHttpClient));
  }
}
