/*
 * Adapts SplashModule's context binding to Dagger's Factory interface. Both get and the static
 * helper call the module method and reject a null result.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class SplashModule_ProvideActivityContextFactory implements Factory<Context> {
  private final SplashModule module;

  public SplashModule_ProvideActivityContextFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static SplashModule_ProvideActivityContextFactory create(SplashModule module) {
    return new SplashModule_ProvideActivityContextFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a module
   * built with a null context fails here at injection.
   */
  public static Context provideActivityContext(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
