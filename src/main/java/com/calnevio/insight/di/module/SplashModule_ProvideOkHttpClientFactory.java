package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new OkHttpClient through the module. No instance is kept here.
 */
public final  class SplashModule_ProvideRequestHeaderFactory implements Factory<OkHttpClient> {
  private final SplashModule module;

  public SplashModule_ProvideRequestHeaderFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideRequestHeader(module);
  }

  public static SplashModule_ProvideRequestHeaderFactory create(SplashModule module) {
    return new SplashModule_ProvideRequestHeaderFactory(module);
  }

  public static OkHttpClient provideRequestHeader(SplashModule instance) {
    // A null client from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestHeader());
  }
}
