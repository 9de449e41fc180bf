package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiUtilsModule_GetRequestHeaderFactory implements Factory<OkHttpClient> {
  private final ApiUtilsModule module;

  public ApiUtilsModule_GetRequestHeaderFactory(ApiUtilsModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getRequestHeader(module);
  }

  public static ApiUtilsModule_GetRequestHeaderFactory create(ApiUtilsModule module) {
    return new ApiUtilsModule_GetRequestHeaderFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static OkHttpClient getRequestHeader(ApiUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRequestHeader());
  }
}
