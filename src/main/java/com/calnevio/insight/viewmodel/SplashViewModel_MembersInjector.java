/*
 * Fills the two injected fields of an existing SplashViewModel, either from providers in
 * injectMembers or from values passed to the static helpers that SplashViewModel_Factory calls.
 * The helpers assign the package-private fields directly, so this class has to stay in the same
 * package as SplashViewModel.
 */
package com.calnevio.insight.viewmodel;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.utils.Utility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {

    private final Provider<Utility> utilityProvider;
    private final Provider<APIService> apiServiceProvider;

    public SplashViewModel_MembersInjector(Provider<Utility> utilityProvider,
                                           Provider<APIService> apiServiceProvider) {
        this.utilityProvider = utilityProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<SplashViewModel> create(Provider<Utility> utilityProvider,
                                                          Provider<APIService> apiServiceProvider) {
        return new SplashViewModel_MembersInjector(utilityProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(SplashViewModel instance) {
        // Each call fetches fresh values from both providers and overwrites whatever the fields
        // held before.
        injectUtility(instance,utilityProvider.get());
        injectApiService(instance,apiServiceProvider.get());
    }

    public static void injectUtility(SplashViewModel instance, Utility utility) {
        instance.utility =utility;
    }

    public static void injectApiService(SplashViewModel instance, APIService apiService) {
        instance.apiService =apiService;
    }
}
