/*
 * Adapts LoginModule.provideZBarScannerView into a Provider of ZBarScannerView. A Context from
 * contextProvider is passed to the module on every get(), and the module creates a new view bound
 * to it. Because a view belongs to one Context, repeated calls give distinct views.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class LoginModule_ProvideZBarScannerViewFactory implements Factory<ZBarScannerView> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideZBarScannerViewFactory(LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZBarScannerView get() {
    return provideZBarScannerView(module, contextProvider.get());
  }

  public static LoginModule_ProvideZBarScannerViewFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideZBarScannerViewFactory(module, contextProvider);
  }

  public static ZBarScannerView provideZBarScannerView(LoginModule instance, Context context) {
    // A null view causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZBarScannerView(context));
  }
}
