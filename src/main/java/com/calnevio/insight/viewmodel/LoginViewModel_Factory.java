/*
 * Supplies LoginViewModel instances to Dagger: get asks the provider for a LoginRepositoryImpl on
 * every call and hands it to newInstance, which calls the constructor directly.
 */
package com.calnevio.insight.viewmodel;

import com.calnevio.insight.repo.LoginRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates LoginViewModel with the repository its provider gives.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepositoryImpl> loginRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository is fetched when get runs, not when the factory is built, so the provider's
    // binding decides whether view models share one repository.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepositoryImpl loginRepository) {
    return new LoginViewModel(loginRepository);
  }
}
