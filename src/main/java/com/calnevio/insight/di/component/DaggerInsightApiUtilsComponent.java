/*
 * Implements InsightApiUtilsComponent by combining InsightApiUtilsModule with a parent
 * ApiUtilsComponent. The OkHttpClient is borrowed from the parent and fed to the module's insight
 * Retrofit factory, and the resulting Retrofit feeds the insight APIService factory. The Retrofit
 * and the service are cached per component through DoubleCheck, so getInsightApiService returns
 * the same object on every call.
 */
package com.calnevio.insight.di.component;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.InsightApiUtilsModule;
import com.calnevio.insight.di.module.InsightApiUtilsModule_ProvideInsightApiServiceFactory;
import com.calnevio.insight.di.module.InsightApiUtilsModule_ProvideInsightRetrofitFactory;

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
public final class DaggerInsightApiUtilsComponent extends InsightApiUtilsComponent {
  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideInsightRetrofitProvider;

  private Provider<APIService> provideInsightApiServiceProvider;

  private DaggerInsightApiUtilsComponent(InsightApiUtilsModule insightApiUtilsModuleParam,
      ApiUtilsComponent apiUtilsComponentParam) {

    initialize(insightApiUtilsModuleParam, apiUtilsComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InsightApiUtilsModule insightApiUtilsModuleParam,
      final ApiUtilsComponent apiUtilsComponentParam) {
    // Not wrapped in DoubleCheck: each get() asks the parent again, which with
    // DaggerApiUtilsComponent still yields its one cached client. It must be set before the
    // Retrofit provider that captures it.
    this.getOkHttpClientProvider = new OkHttpClientProvider(apiUtilsComponentParam);
    this.provideInsightRetrofitProvider = DoubleCheck.provider(InsightApiUtilsModule_ProvideInsightRetrofitFactory.create(insightApiUtilsModuleParam, getOkHttpClientProvider));
    this.provideInsightApiServiceProvider = DoubleCheck.provider(InsightApiUtilsModule_ProvideInsightApiServiceFactory.create(insightApiUtilsModuleParam, provideInsightRetrofitProvider));
  }

  @Override
  public APIService getInsightApiService() {
    return provideInsightApiServiceProvider.get();
  }

  public static final class Builder {
    private InsightApiUtilsModule insightApiUtilsModule;

    private ApiUtilsComponent apiUtilsComponent;

    private Builder() {
    }

    public Builder insightApiUtilsModule(InsightApiUtilsModule insightApiUtilsModule) {
      this.insightApiUtilsModule = Preconditions.checkNotNull(insightApiUtilsModule);
      return this;
    }

    public Builder apiUtilsComponent(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = Preconditions.checkNotNull(apiUtilsComponent);
      return this;
    }

    /**
     * Both the module and the parent component are required; a missing one makes build throw
     * IllegalStateException naming its class.
     */
    public InsightApiUtilsComponent build() {
      Preconditions.checkBuilderRequirement(insightApiUtilsModule, InsightApiUtilsModule.class);
      Preconditions.checkBuilderRequirement(apiUtilsComponent, ApiUtilsComponent.class);
      return new DaggerInsightApiUtilsComponent(insightApiUtilsModule, apiUtilsComponent);
    }
  }

  // Adapts the parent component's accessor to the Provider interface the module factories expect.
  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final ApiUtilsComponent apiUtilsComponent;

    OkHttpClientProvider(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = apiUtilsComponent;
    }

    @Override
    public OkHttpClient get() {
      // Throws NullPointerException if the parent returns null, so a null client never reaches the
      // Retrofit factory.
      return Preconditions.checkNotNullFromComponent(apiUtilsComponent.getOkHttpClient());
    }
  }
}
