/*
 * Singleton-scoped component over AppModule whose only output is the Application instance, which
 * the splash component reads.
 */
package com.calnevio.insight.di.component;

import android.app.Application;

import com.calnevio.insight.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public abstract class AppComponent {
    public abstract Application getApplication();
}
