/*
 * Fills the four @Inject fields of LoginActivity from Dagger providers. injectMembers asks each
 * provider for a value in a fixed order and passes it to the matching static setter. create is a
 * factory that takes the same arguments as the constructor.
 */
package com.calnevio.insight.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Utility> utilityProvider;

  private final Provider<ProgressDialog> pDialogProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Utility> utilityProvider,
      Provider<ProgressDialog> pDialogProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityContextProvider = activityContextProvider;
    this.utilityProvider = utilityProvider;
    this.pDialogProvider = pDialogProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Utility> utilityProvider,
      Provider<ProgressDialog> pDialogProvider) {
    return new LoginActivity_MembersInjector(
        viewModelFactoryProvider, activityContextProvider, utilityProvider, pDialogProvider);
  }

  /**
   * Every call fetches from all four providers again, so whether the fields receive shared or new
   * objects depends on how those providers are bound.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
    injectUtility(instance, utilityProvider.get());
    injectPDialog(instance, pDialogProvider.get());
  }

  /**
   * The setters assign the fields directly, which works because both classes share a package and
   * the fields in LoginActivity are not private.
   */
  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectActivityContext(LoginActivity instance, Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectUtility(LoginActivity instance, Utility utility) {
    instance.utility = utility;
  }

  public static void injectPDialog(LoginActivity instance, ProgressDialog pDialog) {
    instance.pDialog = pDialog;
  }
}
