/*
 * Turns ApiUtilsModule.provideOSSLiveApiService into a Provider of APIService. The live Retrofit
 * is requested from retrofitProvider only when get() runs and is passed straight to the module
 * method. This factory caches nothing, so repeated get() calls create separate service proxies.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiUtilsModule_ProvideOSSLiveApiServiceFactory implements Factory<APIService> {
  private final ApiUtilsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiUtilsModule_ProvideOSSLiveApiServiceFactory(ApiUtilsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideOSSLiveApiService(module, retrofitProvider.get());
  }

  public static ApiUtilsModule_ProvideOSSLiveApiServiceFactory create(ApiUtilsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiUtilsModule_ProvideOSSLiveApiServiceFactory(module, retrofitProvider);
  }

  public static APIService provideOSSLiveApiService(ApiUtilsModule instance, Retrofit retrofit) {
    // The static form needs no factory instance and rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOSSLiveApiService(retrofit));
  }
}
