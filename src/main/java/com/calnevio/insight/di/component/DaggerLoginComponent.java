/*
 * Implements LoginComponent, which fills a LoginActivity's injected fields. The live APIService is
 * taken from a parent ApiUtilsComponent and passed into the login repository, whose provider in
 * turn feeds the LoginViewModel provider. Context, Utility and ProgressDialog come from
 * LoginModule and are cached per component, and Utility and the dialog are both built from that
 * one cached Context. A ViewModelFactory keyed by view model class is handed to the activity.
 */
package com.calnevio.insight.di.component;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.LoginModule;
import com.calnevio.insight.di.module.LoginModule_ProvideActivityContextFactory;
import com.calnevio.insight.di.module.LoginModule_ProvideProgressDialogFactory;
import com.calnevio.insight.di.module.LoginModule_ProvideUtilityFactory;
import com.calnevio.insight.repo.LoginRepositoryImpl;
import com.calnevio.insight.repo.LoginRepositoryImpl_Factory;
import com.calnevio.insight.ui.activity.LoginActivity;
import com.calnevio.insight.ui.activity.LoginActivity_MembersInjector;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.LoginViewModel;
import com.calnevio.insight.viewmodel.LoginViewModel_Factory;
import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLoginComponent extends LoginComponent {
  private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  private Provider<APIService> getOSSLiveApiServiceProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<Utility> provideUtilityProvider;

  private Provider<ProgressDialog> provideProgressDialogProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam,
      ApiUtilsComponent apiUtilsComponentParam) {

    initialize(loginModuleParam, apiUtilsComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam,
      final ApiUtilsComponent apiUtilsComponentParam) {
    // Order matters: the repository factory captures this provider, and the view model factory
    // captures the repository provider, so each must exist before the next line reads it.
    this.getOSSLiveApiServiceProvider = new OssLiveApiServiceProvider(apiUtilsComponentParam);
    this.loginRepositoryImplProvider = LoginRepositoryImpl_Factory.create(getOSSLiveApiServiceProvider);
    // The repository and view model providers are not wrapped in DoubleCheck, so this component
    // does not cache them and every get() goes back to their factories.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryImplProvider);
    this.provideActivityContextProvider = DoubleCheck.provider(LoginModule_ProvideActivityContextFactory.create(loginModuleParam));
    this.provideUtilityProvider = DoubleCheck.provider(LoginModule_ProvideUtilityFactory.create(loginModuleParam, provideActivityContextProvider));
    // Shares provideActivityContextProvider with the Utility provider above, so both receive the
    // same Context object.
    this.provideProgressDialogProvider = DoubleCheck.provider(LoginModule_ProvideProgressDialogFactory.create(loginModuleParam, provideActivityContextProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  // Sets four fields in turn; calling inject again builds a new ViewModelFactory but reuses the
  // same cached Context, Utility and ProgressDialog.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    LoginActivity_MembersInjector.injectActivityContext(instance, provideActivityContextProvider.get());
    LoginActivity_MembersInjector.injectUtility(instance, provideUtilityProvider.get());
    LoginActivity_MembersInjector.injectPDialog(instance, provideProgressDialogProvider.get());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // A one-entry immutable map from LoginViewModel.class to its provider; the raw Provider cast
    // is needed because Provider<LoginViewModel> is not a Provider<ViewModel> in Java generics.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApiUtilsComponent apiUtilsComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder apiUtilsComponent(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = Preconditions.checkNotNull(apiUtilsComponent);
      return this;
    }

    /**
     * Both the login module and the parent component must have been supplied, or build throws
     * IllegalStateException.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(apiUtilsComponent, ApiUtilsComponent.class);
      return new DaggerLoginComponent(loginModule, apiUtilsComponent);
    }
  }

  private static final class OssLiveApiServiceProvider implements Provider<APIService> {
    private final ApiUtilsComponent apiUtilsComponent;

    OssLiveApiServiceProvider(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = apiUtilsComponent;
    }

    @Override
    public APIService get() {
      // Fails with NullPointerException if the parent hands back a null service.
      return Preconditions.checkNotNullFromComponent(apiUtilsComponent.getOSSLiveApiService());
    }
  }
}
