/*
 * Keeps one shared Dagger component that injects LoginActivity, built from an ApiUtilsComponent
 * and a LoginModule holding the given Context. initAndGet builds it on the first call and ignores
 * its arguments after that. get throws until then. resetComponent clears it so that the next
 * initAndGet builds a new graph.
 */
package com.calnevio.insight.di.component;

import android.content.Context;

import com.calnevio.insight.di.module.LoginModule;
import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.ui.activity.LoginActivity;

import dagger.Component;

@LoginScope
@Component(dependencies = ApiUtilsComponent.class, modules = LoginModule.class)
public abstract class LoginComponent {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built component.
     */
    private static volatile LoginComponent loginComponent;

    public static LoginComponent initAndGet(ApiUtilsComponent apiUtilsComponent, Context context) {

        if (loginComponent == null) {

            synchronized (LoginComponent.class) {

                if (loginComponent == null) {

                    loginComponent = DaggerLoginComponent.builder()
                            .apiUtilsComponent(apiUtilsComponent)
                            .loginModule(new LoginModule(context)).build();
                }
            }
        }

        return loginComponent;
    }

    public static LoginComponent get() {

        if (loginComponent == null) {

            throw new RuntimeException("You must call LoginComponent -- 'initAndGet(ApiUtilsComponent apiUtilsComponent)' method");
        }

        return loginComponent;
    }

    public void resetComponent() {

        loginComponent = null;
    }

    public abstract void inject(LoginActivity loginActivity);

}
