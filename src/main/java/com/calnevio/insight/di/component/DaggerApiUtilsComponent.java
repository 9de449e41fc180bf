/*
 * Implements ApiUtilsComponent by wiring ApiUtilsModule's factories into cached providers. One
 * OkHttpClient provider feeds both the dev and the live Retrofit providers, and each Retrofit
 * feeds its own APIService provider, so the two services share a single client. Every provider is
 * wrapped in DoubleCheck, so each binding is built once per component instance and the cached
 * object is returned afterwards.
 */
package com.calnevio.insight.di.component;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.ApiUtilsModule;
import com.calnevio.insight.di.module.ApiUtilsModule_GetOkHttpClientFactory;
import com.calnevio.insight.di.module.ApiUtilsModule_ProvideOSSDevApiServiceFactory;
import com.calnevio.insight.di.module.ApiUtilsModule_ProvideOSSDevRetrofitFactory;
import com.calnevio.insight.di.module.ApiUtilsModule_ProvideOSSLiveApiServiceFactory;
import com.calnevio.insight.di.module.ApiUtilsModule_ProvideOSSLiveRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApiUtilsComponent extends ApiUtilsComponent {
  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideOSSDevRetrofitProvider;

  private Provider<APIService> provideOSSDevApiServiceProvider;

  private Provider<Retrofit> provideOSSLiveRetrofitProvider;

  private Provider<APIService> provideOSSLiveApiServiceProvider;

  private DaggerApiUtilsComponent(ApiUtilsModule apiUtilsModuleParam) {

    initialize(apiUtilsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiUtilsComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApiUtilsModule apiUtilsModuleParam) {
    // Must be assigned first: the two Retrofit factories below capture this field's value, and a
    // null would reach them if the order changed.
    this.getOkHttpClientProvider = DoubleCheck.provider(ApiUtilsModule_GetOkHttpClientFactory.create(apiUtilsModuleParam));
    this.provideOSSDevRetrofitProvider = DoubleCheck.provider(ApiUtilsModule_ProvideOSSDevRetrofitFactory.create(apiUtilsModuleParam, getOkHttpClientProvider));
    this.provideOSSDevApiServiceProvider = DoubleCheck.provider(ApiUtilsModule_ProvideOSSDevApiServiceFactory.create(apiUtilsModuleParam, provideOSSDevRetrofitProvider));
    this.provideOSSLiveRetrofitProvider = DoubleCheck.provider(ApiUtilsModule_ProvideOSSLiveRetrofitFactory.create(apiUtilsModuleParam, getOkHttpClientProvider));
    // Example: a first getOSSLiveApiService call builds the OkHttpClient, then the live Retrofit,
    // then the service; a second call returns that same service, and a later getOSSDevApiService
    // reuses the cached client.
    this.provideOSSLiveApiServiceProvider = DoubleCheck.provider(ApiUtilsModule_ProvideOSSLiveApiServiceFactory.create(apiUtilsModuleParam, provideOSSLiveRetrofitProvider));
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return getOkHttpClientProvider.get();
  }

  @Override
  public APIService getOSSDevApiService() {
    return provideOSSDevApiServiceProvider.get();
  }

  @Override
  public APIService getOSSLiveApiService() {
    return provideOSSLiveApiServiceProvider.get();
  }

  public static final class Builder {
    private ApiUtilsModule apiUtilsModule;

    private Builder() {
    }

    public Builder apiUtilsModule(ApiUtilsModule apiUtilsModule) {
      this.apiUtilsModule = Preconditions.checkNotNull(apiUtilsModule);
      return this;
    }

    /**
     * The module is optional: when apiUtilsModule was never called, a fresh default ApiUtilsModule
     * is used, which is also what create() relies on.
     */
    public ApiUtilsComponent build() {
      if (apiUtilsModule == null) {
        this.apiUtilsModule = new ApiUtilsModule();
      }
      return new DaggerApiUtilsComponent(apiUtilsModule);
    }
  }
}
