/*
 * Wraps SplashModule.provideInsightdbApiService as a Factory. On each get it pulls a Retrofit from
 * its provider, passes it to the module and null-checks the APIService that comes back.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final  class SplashModule_ProvideInsightdbApiServiceFactory implements Factory<APIService> {
  private final SplashModule module;

  /**
   * Held as a Provider so the Retrofit is resolved only when get runs; any reuse of one instance
   * is up to that provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvideInsightdbApiServiceFactory(SplashModule module,
                                                        Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    // The Retrofit provider is asked on every call and this factory keeps nothing, so two calls
    // give two APIService proxies.
    return provideInsightdbApiService(module, retrofitProvider.get());
  }

  public static SplashModule_ProvideInsightdbApiServiceFactory create(SplashModule module,
                                                                     Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvideInsightdbApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Entry point for callers that already hold a Retrofit, bypassing the provider.
   */
  public static APIService provideInsightdbApiService(SplashModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInsightdbApiService(retrofit));
  }
}
