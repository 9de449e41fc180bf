/*
 * Exposes LoginModule.provideImageScanner as a Provider that needs no other dependency. Each get()
 * asks the module for a new ImageScanner, since nothing is cached here.
 */
package com.calnevio.insight.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.sourceforge.zbar.ImageScanner;

public final class LoginModule_ProvideImageScannerFactory implements Factory<ImageScanner> {
  private final LoginModule module;

  public LoginModule_ProvideImageScannerFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public ImageScanner get() {
    return provideImageScanner(module);
  }

  public static LoginModule_ProvideImageScannerFactory create(LoginModule module) {
    return new LoginModule_ProvideImageScannerFactory(module);
  }

  public static ImageScanner provideImageScanner(LoginModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageScanner());
  }
}
