/*
 * Creates StartViewModel instances. get() calls the no-argument constructor, then sets the named
 * OSS lookup service through StartViewModel_MembersInjector, and each call returns a new instance.
 * apiService is not supplied here, because the ViewModel builds it after a lookup.
 */
package com.calnevio.insight.viewmodel;

import com.calnevio.insight.client.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModel_Factory implements Factory<StartViewModel> {

    private final Provider<APIService> ossLiveAPIServiceProvider;

    public StartViewModel_Factory(Provider<APIService> ossLiveAPIServiceProvider) {
        this.ossLiveAPIServiceProvider = ossLiveAPIServiceProvider;
    }

    @Override
    public StartViewModel get() {
        StartViewModel instance = newInstance();
        StartViewModel_MembersInjector.injectOssLiveAPIService(instance,ossLiveAPIServiceProvider.get());
        return instance;
    }

    public static StartViewModel_Factory create(Provider<APIService> ossLiveAPIServiceProvider) {
        return new StartViewModel_Factory(ossLiveAPIServiceProvider);
    }

    /**
     * Leaves ossLiveAPIService unset, so it must be injected before sendEmailOtpReq can send its
     * lookup.
     */
    public static StartViewModel newInstance() {
        return new StartViewModel();
    }

}
