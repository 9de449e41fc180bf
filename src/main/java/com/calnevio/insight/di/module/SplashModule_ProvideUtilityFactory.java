/*
 * Wraps SplashModule.provideUtility as a Factory. Its get takes a Context from its provider and
 * passes it to the module, which constructs a new Utility. The result is then null-checked.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import com.calnevio.insight.utils.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class SplashModule_ProvideUtilityFactory implements Factory<Utility> {
  private final SplashModule module;

  /**
   * Resolved on every get rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public SplashModule_ProvideUtilityFactory(SplashModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Utility get() {
    return provideUtility(module, contextProvider.get());
  }

  public static SplashModule_ProvideUtilityFactory create(SplashModule module,
                                                          Provider<Context> contextProvider) {
    return new SplashModule_ProvideUtilityFactory(module, contextProvider);
  }

  public static Utility provideUtility(SplashModule instance, Context context) {
    // The module returns a freshly constructed Utility, so this null check cannot fail for the
    // module method shown.
    return Preconditions.checkNotNullFromProvides(instance.provideUtility(context));
  }
}
