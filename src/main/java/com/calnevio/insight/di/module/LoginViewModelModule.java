/*
 * Binds LoginViewModel into the multibound ViewModel map under the key LoginViewModel.class, so
 * any injected map of ViewModels can supply it.
 */
package com.calnevio.insight.di.module;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.di.ViewModelKey;
import com.calnevio.insight.viewmodel.LoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class LoginViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    public abstract ViewModel provideLoginViewModel(LoginViewModel loginViewModel);
}
