/*
 * Wraps SplashModule.provideInsightdbRetrofit as a Factory. Its get resolves an OkHttpClient and a
 * Utility from their providers, hands both to the module and rejects a null Retrofit. The module
 * reads the login flag during that call, so the base URL reflects the preferences at the moment
 * get runs.
 */
package com.calnevio.insight.di.module;

import com.calnevio.insight.utils.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final  class SplashModule_ProvideInsightdbRetrofitFactory implements Factory<Retrofit> {
  private final SplashModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the Utility whose preferences decide the base URL.
   */
  private final Provider<Utility> utilityProvider;

  public SplashModule_ProvideInsightdbRetrofitFactory(SplashModule module,
                                                      Provider<OkHttpClient> okHttpClientProvider,
                                                      Provider<Utility> utilityProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is resolved before the Utility; both
    // providers are called on every get.
    return provideInsightdbRetrofit(module, okHttpClientProvider.get(), utilityProvider.get());
  }

  public static SplashModule_ProvideInsightdbRetrofitFactory create(SplashModule module,
                                                                   Provider<OkHttpClient> okHttpClientProvider,
                                                                   Provider<Utility> utilityProvider) {
    return new SplashModule_ProvideInsightdbRetrofitFactory(module, okHttpClientProvider, utilityProvider);
  }

  /**
   * A bad stored base URL makes the module call throw before the null check is reached.
   */
  public static Retrofit provideInsightdbRetrofit(SplashModule instance, OkHttpClient okHttpClient,
                                                  Utility utility) {
    return Preconditions.checkNotNullFromProvides(instance.provideInsightdbRetrofit(okHttpClient, utility));
  }
}
