/*
 * Exposes InsightApiUtilsModule.provideInsightRetrofit as a Retrofit Provider. When get() is
 * called, it pulls a client from okHttpClientProvider and passes it to the module, which uses the
 * base URL given at the module's construction. Each call builds a new Retrofit because this class
 * stores nothing beyond its two constructor arguments.
 */
package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InsightApiUtilsModule_ProvideInsightRetrofitFactory implements Factory<Retrofit> {
  private final InsightApiUtilsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public InsightApiUtilsModule_ProvideInsightRetrofitFactory(InsightApiUtilsModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInsightRetrofit(module, okHttpClientProvider.get());
  }

  public static InsightApiUtilsModule_ProvideInsightRetrofitFactory create(
      InsightApiUtilsModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new InsightApiUtilsModule_ProvideInsightRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInsightRetrofit(InsightApiUtilsModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInsightRetrofit(okHttpClient));
  }
}
