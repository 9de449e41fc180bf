/*
 * Adds StartViewModel to Dagger's multibound map of ViewModels under its class key. The entry
 * points at StartViewModel's own binding rather than creating one here.
 */
package com.calnevio.insight.di.module;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.di.ViewModelKey;
import com.calnevio.insight.viewmodel.StartViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class StartViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel.class)
    public abstract ViewModel provideStartViewModel(StartViewModel startViewModel);
}
