/*
 * Exposes InsightApiUtilsModule.provideInsightApiService as an APIService Provider. get() takes a
 * Retrofit from retrofitProvider at call time and passes it to the module, which creates the
 * proxy. Nothing is kept between calls. The static create and provideInsightApiService methods
 * give the same results without going through an instance of this factory.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InsightApiUtilsModule_ProvideInsightApiServiceFactory implements Factory<APIService> {
  private final InsightApiUtilsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InsightApiUtilsModule_ProvideInsightApiServiceFactory(InsightApiUtilsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideInsightApiService(module, retrofitProvider.get());
  }

  public static InsightApiUtilsModule_ProvideInsightApiServiceFactory create(
      InsightApiUtilsModule module, Provider<Retrofit> retrofitProvider) {
    return new InsightApiUtilsModule_ProvideInsightApiServiceFactory(module, retrofitProvider);
  }

  public static APIService provideInsightApiService(InsightApiUtilsModule instance,
      Retrofit retrofit) {
    // Rejects a null service with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInsightApiService(retrofit));
  }
}
