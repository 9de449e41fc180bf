/*
 * Keeps one shared Dagger component that injects StartActivity, built from an ApiUtilsComponent
 * and a StartModule holding the given Context. The first initAndGet call fixes which Context and
 * API component are used. Calling resetComponent lets a later initAndGet build a new component
 * with fresh arguments.
 */
package com.calnevio.insight.di.component;

import android.content.Context;

import com.calnevio.insight.di.module.StartModule;
import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.ui.activity.StartActivity;

import dagger.Component;

@LoginScope
@Component(dependencies = ApiUtilsComponent.class, modules = StartModule.class)
public abstract class StartComponent {

    /**
     * Volatile so that the unlocked null check in initAndGet never sees a partly built component.
     */
    private static volatile StartComponent startComponent;

    public static StartComponent initAndGet(ApiUtilsComponent apiUtilsComponent, Context context) {

        if (startComponent == null) {

            synchronized (StartComponent.class) {

                if (startComponent == null) {

                    startComponent = DaggerStartComponent.builder()
                            .apiUtilsComponent(apiUtilsComponent)
                            .startModule(new StartModule(context)).build();
                }
            }
        }

        return startComponent;
    }

    public static StartComponent get() {

        if (startComponent == null) {

            throw new RuntimeException("You must call StartComponent -- 'initAndGet(ApiUtilsComponent apiUtilsComponent)' method");
        }

        return startComponent;
    }

    public void resetComponent() {

        startComponent = null;
    }

    public abstract void inject(StartActivity startActivity);

}
