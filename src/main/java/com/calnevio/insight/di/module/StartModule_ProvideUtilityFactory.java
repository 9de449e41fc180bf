/*
 * Wraps StartModule.provideUtility as a Factory. Each Utility is built from a Context pulled from
 * the provider at get time, then null-checked.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import com.calnevio.insight.utils.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class StartModule_ProvideUtilityFactory implements Factory<Utility> {
  private final StartModule module;

  private final Provider<Context> contextProvider;

  public StartModule_ProvideUtilityFactory(StartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Utility get() {
    // The provider is queried on every call and the module constructs a new Utility each time;
    // this factory caches nothing.
    return provideUtility(module, contextProvider.get());
  }

  public static StartModule_ProvideUtilityFactory create(StartModule module,
                                                         Provider<Context> contextProvider) {
    return new StartModule_ProvideUtilityFactory(module, contextProvider);
  }

  /**
   * The null check cannot fail here, since the module returns a newly constructed instance.
   */
  public static Utility provideUtility(StartModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtility(context));
  }
}
