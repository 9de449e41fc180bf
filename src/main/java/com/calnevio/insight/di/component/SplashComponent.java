/*
 * Keeps one shared Dagger component that injects SplashActivity, built from an AppComponent and a
 * SplashModule wrapping the given Context. get works only after initAndGet has run; before that it
 * throws a RuntimeException. Once built, the instance is returned unchanged whatever arguments
 * later callers pass.
 */
package com.calnevio.insight.di.component;

import android.content.Context;

import com.calnevio.insight.di.module.SplashModule;
import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.ui.activity.SplashActivity;

import dagger.Component;

@LoginScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public abstract class SplashComponent {

    private static volatile SplashComponent splashComponent;

    public static SplashComponent initAndGet(AppComponent appComponent, Context context) {

        if (splashComponent == null) {

            synchronized (SplashComponent.class) {

                // Checked again under the lock because another thread may have built the component
                // while this one waited.
                if (splashComponent == null) {

                    splashComponent = DaggerSplashComponent.builder()
                            .appComponent(appComponent)
                            .splashModule(new SplashModule(context)).build();
                }
            }
        }

        return splashComponent;
    }

    public static SplashComponent get() {

        if (splashComponent == null) {

            throw new RuntimeException("You must call SplashComponent -- 'initAndGet(AppComponent appComponent, Context context)' method");
        }

        return splashComponent;
    }

    public void resetComponent() {

        splashComponent = null;
    }

    public abstract void inject(SplashActivity splashActivity);

}
