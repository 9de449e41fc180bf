/*
 * Implements SplashComponent, which fills a SplashActivity's injected fields from SplashModule and
 * a parent AppComponent. Unlike the login and start components, it does not use ApiUtilsComponent:
 * it builds its own OkHttpClient, a Retrofit that also depends on Utility, and an APIService from
 * that Retrofit, all cached per component. The Application from the parent, the Utility and the
 * API service feed SplashViewModel, which the activity reaches through a single-entry
 * ViewModelFactory.
 */
package com.calnevio.insight.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.SplashModule;
import com.calnevio.insight.di.module.SplashModule_ProvideActivityContextFactory;
import com.calnevio.insight.di.module.SplashModule_ProvideInsightdbApiServiceFactory;
import com.calnevio.insight.di.module.SplashModule_ProvideInsightdbRetrofitFactory;
import com.calnevio.insight.di.module.SplashModule_ProvideOkHttpClientFactory;
import com.calnevio.insight.di.module.SplashModule_ProvideUtilityFactory;
import com.calnevio.insight.ui.activity.SplashActivity;
import com.calnevio.insight.ui.activity.SplashActivity_MembersInjector;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.SplashViewModel;
import com.calnevio.insight.viewmodel.SplashViewModel_Factory;
import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSplashComponent extends SplashComponent {
  private Provider<Application> getApplicationProvider;

  private Provider<Utility> provideUtilityProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideInsightdbRetrofitProvider;

  private Provider<APIService> provideInsightdbApiServiceProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private DaggerSplashComponent(SplashModule splashModuleParam, AppComponent appComponentParam) {

    initialize(splashModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SplashModule splashModuleParam,
      final AppComponent appComponentParam) {
    // Reads the Application from the parent on every get() without caching it here.
    this.getApplicationProvider = new ApplicationProvider(appComponentParam);
    // The Context provider has to exist before the Utility provider that captures it, and Utility
    // and the client must exist before the Retrofit provider that takes both.
    this.provideActivityContextProvider = DoubleCheck.provider(SplashModule_ProvideActivityContextFactory.create(splashModuleParam));
    this.provideUtilityProvider = DoubleCheck.provider(SplashModule_ProvideUtilityFactory.create(splashModuleParam, provideActivityContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(SplashModule_ProvideOkHttpClientFactory.create(splashModuleParam));
    // Example: the first request for the splash APIService causes this Retrofit to be built, which
    // in turn needs the client and the Utility with its Context; later requests reuse every one of
    // these cached objects.
    this.provideInsightdbRetrofitProvider = DoubleCheck.provider(SplashModule_ProvideInsightdbRetrofitFactory.create(splashModuleParam, provideOkHttpClientProvider, provideUtilityProvider));
    this.provideInsightdbApiServiceProvider = DoubleCheck.provider(SplashModule_ProvideInsightdbApiServiceFactory.create(splashModuleParam, provideInsightdbRetrofitProvider));
    // Left unwrapped, so the view model is not cached by this component; its three inputs are
    // either cached above or read from the parent.
    this.splashViewModelProvider = SplashViewModel_Factory.create(getApplicationProvider, provideUtilityProvider, provideInsightdbApiServiceProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  // Sets only the view model factory and the activity Context; each call wraps a freshly built
  // single-entry map in a new ViewModelFactory.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    SplashActivity_MembersInjector.injectActivityContext(instance, provideActivityContextProvider.get());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // The raw cast lets Provider<SplashViewModel> sit in a map whose values are typed
    // Provider<ViewModel>.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SplashViewModel.class, (Provider) splashViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if the parent yields a null Application.
      return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Requires both inputs; a missing splash module or parent component makes build throw
     * IllegalStateException.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashModule, appComponent);
    }
  }
}
