/*
 * Adds SplashViewModel to Dagger's multibound map of ViewModels, keyed by its class. No instance
 * is made here; the entry points at SplashViewModel's own binding.
 */
package com.calnevio.insight.di.module;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.di.ViewModelKey;
import com.calnevio.insight.viewmodel.SplashViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class SplashViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel.class)
    public abstract ViewModel provideSplashViewModel(SplashViewModel splashViewModel);
}
