/*
 * Dagger members injector for SplashActivity: it holds one provider per injected field and, when
 * injectMembers is called, takes a value from each provider and writes it straight into the
 * activity's package-visible field. The static inject methods each set a single field, so they can
 * also be called one at a time.
 */
package com.calnevio.insight.ui.activity;

import android.content.Context;

import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> activityContextProvider;

  public SplashActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityContextProvider = activityContextProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> activityContextProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider, activityContextProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The view model factory is assigned first, then the activity context; each call to get() on a
    // provider can supply the value at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectActivityContext(SplashActivity instance, Context activityContext) {
    instance.activityContext = activityContext;
  }
}
