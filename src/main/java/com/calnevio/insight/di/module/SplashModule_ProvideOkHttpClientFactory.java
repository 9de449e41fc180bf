/*
 * Exposes SplashModule.provideOkHttpClient as a Factory that needs nothing but the module.
 */
package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final  class SplashModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SplashModule module;

  public SplashModule_ProvideOkHttpClientFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each get runs the module method again, building a new client with its own logger and
    // timeouts.
    return provideOkHttpClient(module);
  }

  public static SplashModule_ProvideOkHttpClientFactory create(SplashModule module) {
    return new SplashModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
