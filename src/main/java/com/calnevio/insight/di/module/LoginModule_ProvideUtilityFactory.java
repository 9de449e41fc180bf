/*
 * Adapts LoginModule.provideUtility into a Provider of Utility. Each get() asks contextProvider
 * for a Context and hands it to the module, which constructs a new Utility around it. The static
 * helpers allow creating the factory or calling the module method directly.
 */
package com.calnevio.insight.di.module;

import android.content.Context;

import com.calnevio.insight.utils.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideUtilityFactory implements Factory<Utility> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideUtilityFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Utility get() {
    return provideUtility(module, contextProvider.get());
  }

  public static LoginModule_ProvideUtilityFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideUtilityFactory(module, contextProvider);
  }

  public static Utility provideUtility(LoginModule instance, Context context) {
    // Throws NullPointerException for a null Utility.
    return Preconditions.checkNotNullFromProvides(instance.provideUtility(context));
  }
}
