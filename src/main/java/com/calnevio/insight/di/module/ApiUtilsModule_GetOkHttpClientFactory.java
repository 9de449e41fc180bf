/*
 * Supplies ApiUtilsModule's OkHttpClient to the dependency graph. get() calls the module's
 * getOkHttpClient on every request and keeps nothing itself, so whether callers share one client
 * depends on the module or on how the graph scopes it.
 */
package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiUtilsModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiUtilsModule module;

  public ApiUtilsModule_GetOkHttpClientFactory(ApiUtilsModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(module);
  }

  public static ApiUtilsModule_GetOkHttpClientFactory create(ApiUtilsModule module) {
    return new ApiUtilsModule_GetOkHttpClientFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static OkHttpClient getOkHttpClient(ApiUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }
}
