/*
 * Hands the dependency graph the MyApplication given to the constructor, typed as plain
 * Application and scoped as a singleton.
 */
package com.calnevio.insight.di.module;

import android.app.Application;

import com.calnevio.insight.MyApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Application provideApp() {
        return application;
    }
}
