/*
 * Adapts LoginModule.provideProgressDialog into a ProgressDialog Provider. A Context is obtained
 * from contextProvider and passed to the module method, which builds the dialog with its
 * logging-in message. No instance is stored, so each get() produces another dialog.
 */
package com.calnevio.insight.di.module;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideProgressDialogFactory(LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressDialog get() {
    // The Context is pulled on every call, so the dialog is tied to whatever contextProvider
    // yields at that moment.
    return provideProgressDialog(module, contextProvider.get());
  }

  public static LoginModule_ProvideProgressDialogFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideProgressDialogFactory(module, contextProvider);
  }

  public static ProgressDialog provideProgressDialog(LoginModule instance, Context context) {
    // NullPointerException if no dialog is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressDialog(context));
  }
}
