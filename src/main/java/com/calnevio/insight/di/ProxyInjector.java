/*
 * Static entry points that hand each component its parent component, fetched from MyApplication,
 * along with a Context or base URL, and return whatever that component's initAndGet yields. The
 * insight, login and start components hang off the API utilities component.
 */
package com.calnevio.insight.di;

import android.content.Context;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.di.component.InsightApiUtilsComponent;
import com.calnevio.insight.di.component.LoginComponent;
import com.calnevio.insight.di.component.SplashComponent;
import com.calnevio.insight.di.component.StartComponent;

public class ProxyInjector {

    public static InsightApiUtilsComponent getInsightApiUtilsComponent(String baseUrl) {
        return InsightApiUtilsComponent.initAndGet(MyApplication.getApiUtilsComponent(), baseUrl);
    }

    public static LoginComponent getLoginComponent(Context context) {
        return LoginComponent.initAndGet(MyApplication.getApiUtilsComponent(), context);
    }

    public static StartComponent getStartComponent(Context context) {
        return StartComponent.initAndGet(MyApplication.getApiUtilsComponent(), context);
    }

    /**
     * Splash is the one case rooted in the application component instead.
     */
    public static SplashComponent getSplashComponent(Context context) {
        return SplashComponent.initAndGet(MyApplication.getAppComponent(), context);
    }
}
