/*
 * Adapts StartModule's context binding to Dagger's Factory interface. Both get and the static
 * helper return the module's stored context.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class StartModule_ProvideActivityContextFactory implements Factory<Context> {
  private final StartModule module;

  public StartModule_ProvideActivityContextFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static StartModule_ProvideActivityContextFactory create(StartModule module) {
    return new StartModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(StartModule instance) {
    // Throws NullPointerException if the module was constructed with a null context.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
