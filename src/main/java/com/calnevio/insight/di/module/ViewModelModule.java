/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory implementation, so injecting that
 * interface yields a ViewModelFactory.
 */
package com.calnevio.insight.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
