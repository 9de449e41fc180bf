/*
 * Sets up process-wide state once per launch: it installs multidex support, builds the two Dagger
 * components that other code reaches through static getters, and asks Firebase Cloud Messaging for
 * a token in the background. The token, the request headers and the network flag live in static
 * fields, so every caller shares one copy for the life of the process. The component getters
 * return null until onCreate has run, and the token holds a random UUID until the Firebase request
 * succeeds.
 */
package com.calnevio.insight;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.calnevio.insight.di.component.ApiUtilsComponent;
import com.calnevio.insight.di.component.AppComponent;
import com.calnevio.insight.di.component.DaggerApiUtilsComponent;
import com.calnevio.insight.di.component.DaggerAppComponent;
import com.calnevio.insight.di.module.ApiUtilsModule;
import com.calnevio.insight.di.module.AppModule;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MyApplication extends MultiDexApplication {

    public static final String TAG = "MyApplication";

    /**
     * Assigned in onCreate before the components are built, because createAppComponent passes it
     * to AppModule.
     */
    private static MyApplication mInstance;

    private static AppComponent appComponent;
    private static ApiUtilsComponent apiUtilsComponent;

    /**
     * setHeaders replaces the reference, so a caller that kept the old map from getHeaders keeps
     * seeing the old entries.
     */
    private static Map<String, String> headers = new HashMap<>();

    public static MutableLiveData<Boolean> networkAvailabilityObserver = new MutableLiveData<>();

    /**
     * Starts as a random UUID string and is overwritten only when the Firebase request completes
     * successfully; on failure the UUID stays.
     */
    public static String token = String.valueOf(UUID.randomUUID());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        appComponent = createAppComponent();

        apiUtilsComponent = createApiUtilsComponent();

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    token = task.getResult();
                });
    }

    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(mInstance))
                .build();
    }

    private ApiUtilsComponent createApiUtilsComponent() {
        return DaggerApiUtilsComponent.builder().apiUtilsModule(new ApiUtilsModule()).build();
    }

    public static String getToken() {
        return token;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static ApiUtilsComponent getApiUtilsComponent() {
        return apiUtilsComponent;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static void setHeaders(Map<String, String> headers) {
        MyApplication.headers = headers;
    }

    public static void setNetworkAvailability(boolean isNetworkAvailable) {
        // LiveData.setValue must be called on the main thread, and observers receive the value
        // there.
        networkAvailabilityObserver.setValue(isNetworkAvailable);
    }
}
