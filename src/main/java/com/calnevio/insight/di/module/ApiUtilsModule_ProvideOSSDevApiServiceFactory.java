/*
 * Adapts ApiUtilsModule.provideOSSDevApiService to a Provider of APIService. get() fetches a
 * Retrofit from the supplied provider and passes it to the module method. Nothing is cached here,
 * so each get() builds a new service proxy unless the caller wraps this factory in a scoping
 * provider.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiUtilsModule_ProvideOSSDevApiServiceFactory implements Factory<APIService> {
  private final ApiUtilsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiUtilsModule_ProvideOSSDevApiServiceFactory(ApiUtilsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideOSSDevApiService(module, retrofitProvider.get());
  }

  public static ApiUtilsModule_ProvideOSSDevApiServiceFactory create(ApiUtilsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiUtilsModule_ProvideOSSDevApiServiceFactory(module, retrofitProvider);
  }

  public static APIService provideOSSDevApiService(ApiUtilsModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOSSDevApiService(retrofit));
  }
}
