/*
 * Decides where the app goes at launch. A stored isLoggedIn flag leads to an auth request through
 * the view model and then to MainActivity; without it the app goes straight to StartActivity. It
 * also asks Play services to update the security provider asynchronously, and retries that after
 * an error-dialog result. Injection in onCreate must come before the view model is created,
 * because the factory field is injected.
 */
package com.calnevio.insight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.di.ProxyInjector;
import com.calnevio.insight.di.component.SplashComponent;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.SplashViewModel;
import com.calnevio.insight.viewmodel.ViewModelFactory;
import com.google.android.gms.security.ProviderInstaller;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity
        implements ProviderInstaller.ProviderInstallListener {

    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
    private SplashViewModel viewModel;
    private boolean retryProviderInstall;

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The install runs asynchronously and both of its callbacks are empty, so its outcome
        // never delays or changes navigation.
        ProviderInstaller.installIfNeededAsync(this, this);
        // setTheme must come before super.onCreate for the theme to apply to the views created
        // afterwards.
        setTheme(R.style.NoActionbar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ProxyInjector.getSplashComponent(this).inject(SplashActivity.this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen repeats the login check; a request
        // already sent by this screen is not sent again.
        goToNextPage();
    }

    private void goToNextPage() {
        if(new Utility(this).getBoolFromPref("isLoggedIn")) {
            if (!viewModel.getResponseLiveData().hasObservers()) sendReqAndObserve();
        } else {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        }
    }

    private void sendReqAndObserve() {
        viewModel.sendAuthReq();
        // The observer ignores the value, so any emission, success or error, opens MainActivity.
        // Registering after the request still catches a value set earlier, because LiveData
        // delivers its latest value to a newly active observer.
        viewModel.getResponseLiveData().observe(this, response -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            // Set a flag here so the provider install is retried in
            // onPostResume.
            retryProviderInstall = true;
        }
    }

    /**
     * On resume, check to see if we flagged that we need to reinstall the
     * provider.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is cleared after each check, so each error-dialog result triggers at most one
        // retry.
        if (retryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        retryProviderInstall = false;
    }

    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the component that onCreate used for injection.
        SplashComponent.get().resetComponent();
    }

    private void onProviderInstallerNotAvailable() {
        //Just showing toast message.
        S.T(this, "Your device doesn't support Google Play Store.");
    }
}
