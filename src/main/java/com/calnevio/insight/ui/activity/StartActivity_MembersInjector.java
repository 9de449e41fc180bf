/*
 * Dagger members injector for StartActivity: it stores four providers and, in injectMembers, takes
 * one value from each and assigns it to the matching package-visible field of the activity. The
 * order is view model factory, activity context, Utility, then ProgressDialog. Each static inject
 * method writes exactly one field, so callers can set fields one by one without a provider.
 * StartActivity depends on all four being set before it builds its view model and observes
 * responses.
 */
package com.calnevio.insight.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Utility> utilityProvider;

  private final Provider<ProgressDialog> pDialogProvider;

  public StartActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Utility> utilityProvider,
      Provider<ProgressDialog> pDialogProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityContextProvider = activityContextProvider;
    this.utilityProvider = utilityProvider;
    this.pDialogProvider = pDialogProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it returns a new injector
   * wrapping the four providers.
   */
  public static MembersInjector<StartActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Utility> utilityProvider,
      Provider<ProgressDialog> pDialogProvider) {
    return new StartActivity_MembersInjector(viewModelFactoryProvider, activityContextProvider, utilityProvider, pDialogProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Every field is filled on each call, so injecting the same activity again replaces all four
    // values with whatever the providers supply at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
    injectUtility(instance, utilityProvider.get());
    injectPDialog(instance, pDialogProvider.get());
  }

  public static void injectViewModelFactory(StartActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectActivityContext(StartActivity instance, Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectUtility(StartActivity instance, Utility utility) {
    instance.utility = utility;
  }

  public static void injectPDialog(StartActivity instance, ProgressDialog pDialog) {
    instance.pDialog = pDialog;
  }
}
