/*
 * Builds SplashViewModel instances for dependency injection. get() calls the constructor with the
 * provided Application, then fills the utility and apiService fields through
 * SplashViewModel_MembersInjector. Each get() call asks every provider once and returns a new
 * instance, so a caller that needs one shared ViewModel must keep it itself.
 */
package com.calnevio.insight.viewmodel;

import android.app.Application;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.utils.Utility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<Utility> utilityProvider;
    private final Provider<APIService> apiServiceProvider;

    public SplashViewModel_Factory(Provider<Application> applicationProvider,
                                   Provider<Utility> utilityProvider,
                                   Provider<APIService> apiServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.utilityProvider = utilityProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SplashViewModel get() {
        // Constructor injection comes first, and both field assignments must follow before the
        // instance is returned, because sendAuthReq reads both fields.
        SplashViewModel instance = newInstance(applicationProvider.get());
        SplashViewModel_MembersInjector.injectUtility(instance,utilityProvider.get());
        SplashViewModel_MembersInjector.injectApiService(instance,apiServiceProvider.get());
        return instance;
    }

    public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
                                        Provider<Utility> utilityProvider,
                                                 Provider<APIService> apiServiceProvider) {
        return new SplashViewModel_Factory(applicationProvider, utilityProvider, apiServiceProvider);
    }

    /**
     * Returns an instance whose utility and apiService are still unset, so they must be injected
     * before it is used.
     */
    public static SplashViewModel newInstance(Application application) {
        return new SplashViewModel(application);
    }
}
