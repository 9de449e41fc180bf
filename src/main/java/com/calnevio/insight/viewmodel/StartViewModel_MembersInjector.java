/*
 * Sets the one injected field of StartViewModel, the service qualified by the name
 * "oss_live_api_service", either from its provider or from a given value. The static helper writes
 * the package-private field directly, so this class must stay in StartViewModel's package.
 */
package com.calnevio.insight.viewmodel;

import com.calnevio.insight.client.APIService;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class StartViewModel_MembersInjector implements MembersInjector<StartViewModel> {

    private final Provider<APIService> ossLiveAPIServiceProvider;
    public StartViewModel_MembersInjector(Provider<APIService> ossLiveAPIServiceProvider) {
        this.ossLiveAPIServiceProvider = ossLiveAPIServiceProvider;
    }

    public static MembersInjector<StartViewModel> create(Provider<APIService> ossLiveAPIServiceProvider) {
        return new StartViewModel_MembersInjector(ossLiveAPIServiceProvider);
    }

    @Override
    public void injectMembers(StartViewModel instance) {
        // Each call fetches a value from the provider and replaces any earlier one.
        injectOssLiveAPIService(instance,ossLiveAPIServiceProvider.get());
    }

    @Named("oss_live_api_service")
    public static void injectOssLiveAPIService(StartViewModel instance, APIService ossLiveAPIService) {
        instance.ossLiveAPIService =ossLiveAPIService;
    }
}
