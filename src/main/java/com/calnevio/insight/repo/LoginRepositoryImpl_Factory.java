/*
 * Builds a LoginRepositoryImpl for the dependency graph: each get() pulls an APIService from the
 * stored provider and passes it to a new repository, so this factory returns a fresh instance on
 * every call. newInstance lets a caller build one from a service it already holds.
 */
package com.calnevio.insight.repo;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates LoginRepositoryImpl with the named OSS live service from its provider.
 */
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<APIService> ossLiveAPIServiceProvider;

  public LoginRepositoryImpl_Factory(Provider<APIService> ossLiveAPIServiceProvider) {
    this.ossLiveAPIServiceProvider = ossLiveAPIServiceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(ossLiveAPIServiceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<APIService> ossLiveAPIServiceProvider) {
    return new LoginRepositoryImpl_Factory(ossLiveAPIServiceProvider);
  }

  public static LoginRepositoryImpl newInstance(APIService ossLiveAPIService) {
    return new LoginRepositoryImpl(ossLiveAPIService);
  }
}
