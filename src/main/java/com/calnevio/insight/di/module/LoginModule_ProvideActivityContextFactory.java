/*
 * Wraps LoginModule.provideActivityContext as a Context Provider. get() returns the Context the
 * module was constructed with. The static create and provideActivityContext methods offer the same
 * without an instance.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideActivityContextFactory implements Factory<Context> {
  private final LoginModule module;

  public LoginModule_ProvideActivityContextFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static LoginModule_ProvideActivityContextFactory create(LoginModule module) {
    return new LoginModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(LoginModule instance) {
    // A null Context throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
