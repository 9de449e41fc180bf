/*
 * Implements AppComponent by wrapping AppModule's Application factory in DoubleCheck, so
 * getApplication builds the value once per component and returns the cached Application
 * afterwards.
 */
package com.calnevio.insight.di.component;

import android.app.Application;

import com.calnevio.insight.di.module.AppModule;
import com.calnevio.insight.di.module.AppModule_ProvideAppFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent extends AppComponent {
  private Provider<Application> provideAppProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
  }

  @Override
  public Application getApplication() {
    return provideAppProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than deferring the failure to build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Unlike the API utilities builder there is no default module or create(): build throws
     * IllegalStateException if appModule was never set.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
