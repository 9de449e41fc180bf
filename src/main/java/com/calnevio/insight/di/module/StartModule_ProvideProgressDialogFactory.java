/*
 * Wraps StartModule.provideProgressDialog as a Factory. Each get resolves a Context from its
 * provider, asks the module for a dialog built on it and rejects a null result.
 */
package com.calnevio.insight.di.module;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class StartModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final StartModule module;

  /**
   * Resolved on every get, so the dialog uses whatever Context the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public StartModule_ProvideProgressDialogFactory(StartModule module,
                                                  Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressDialog get() {
    // No instance is kept here, so two calls produce two dialogs.
    return provideProgressDialog(module, contextProvider.get());
  }

  public static StartModule_ProvideProgressDialogFactory create(StartModule module,
                                                                Provider<Context> contextProvider) {
    return new StartModule_ProvideProgressDialogFactory(module, contextProvider);
  }

  public static ProgressDialog provideProgressDialog(StartModule instance, Context context) {
    // If Utility's helper returns null, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressDialog(context));
  }
}
