/*
 * Signs the user in by scanning a QR code. The scanning handler reports workflow states to this
 * activity. A detected code that passes a Base64 check has its first field stored as the email,
 * and a login request is sent if the network is up. The view model's response stream drives a
 * progress dialog. On a 200 status it saves the login state and user info and replaces the task
 * with MainActivity; failures show a toast and start the preview again.
 */
package com.calnevio.insight.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.LoginActivityBinding;
import com.calnevio.insight.di.ProxyInjector;
import com.calnevio.insight.di.component.LoginComponent;
import com.calnevio.insight.model.UserInfo;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.LoginViewModel;
import com.calnevio.insight.viewmodel.ViewModelFactory;
import com.calnevio.scanner_module.LiveBarcodeScanningJobHandler;
import com.calnevio.scanner_module.camera.WorkflowModel;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.codec.binary.Base64;

public class LoginActivity extends AppCompatActivity
        implements LiveBarcodeScanningJobHandler.OnBarcodeScanStatusUpdateListener {

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Context activityContext;
    @Inject
    Utility utility;
    @Inject
    ProgressDialog pDialog;

    private LoginViewModel viewModel;

    private LiveBarcodeScanningJobHandler handler;
    private LoginActivityBinding binding;

    /**
     * Order matters here: the binding supplies the preview views the handler needs, and injection
     * must fill viewModelFactory before ViewModelProvider uses it, or the factory would be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        binding = DataBindingUtil.setContentView(LoginActivity.this,
                R.layout.activity_login);
        ProxyInjector.getLoginComponent(this).inject(LoginActivity.this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        handler = new LiveBarcodeScanningJobHandler(binding.cameraPreview,
                binding.previewOverlay.cameraPreviewGraphicOverlay, this);
        handler.setOnBarcodeScanStatusUpdateListener(this);

        viewModel.getResponseLiveData().observe(this, this::consumeResponse);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The scanning job is resumed here and paused in onPause, so scanning stops while the activity
     * is not in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.resumeJob();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pauseJob();
    }

    /**
     * Only CONFIRMING shows the "move closer" prompt. DETECTED hands the scanned text on and
     * leaves the prompt as it is. Every other state hides it.
     */
    @Override
    public void onBarcodeScanStatusUpdateListener(WorkflowModel.WorkflowState workflowState, String data) {
        switch (workflowState) {
            case DETECTING:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
                break;
            case CONFIRMING:
                binding.previewOverlay.tvPrompt.setVisibility(View.VISIBLE);
                binding.previewOverlay.tvPrompt.setText(R.string.prompt_move_camera_closer);
                break;
            case CONFIRMED:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
                break;
            case SEARCHING:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
                break;
            case DETECTED:
                processQrCodeAndCreateHashData(data);
                break;
            default:
                binding.previewOverlay.tvPrompt.setVisibility(View.GONE);
        }
    }

    private void invalidQRCode(String error) {
        S.T(this, error);
        restartScanProcess();
    }

    private void restartScanProcess() {
        handler.startCameraPreview();
    }

    /**
     * The Base64 check only confirms that every byte is a Base64 character or whitespace; it does
     * not decode anything. Any exception while extracting the email or sending the request is
     * handled like a non-Base64 code: an invalid-code toast and a fresh scan.
     */
    private void processQrCodeAndCreateHashData(String authKey) {
        if (Base64.isArrayByteBase64(authKey.getBytes())) {
            try {
                getEmailAndReqForLogin(authKey);
            } catch (Exception e) {
                e.printStackTrace();
                invalidQRCode(getString(R.string.invalid_qr_code));
            }
        } else {
            invalidQRCode(getString(R.string.invalid_qr_code));
        }
    }

    private void getEmailAndReqForLogin(String authKey) {
        // Element 0 of the split result becomes the email that goToMainActivity later saves in
        // UserInfo. The request itself is sent with the whole scanned string, not the split parts.
        String[] dataAndKey = Utility.getMainDataAndUniqueIdFromQrCode(authKey);
        viewModel.setEmail(dataAndKey[0]);
        if (Utility.isNetworkAvailable(LoginActivity.this)) {
            viewModel.sendLoginReq(authKey, activityContext);
        } else {
            S.T(activityContext, getString(R.string.check_internet));
            restartScanProcess();
        }
    }

    /**
     * LOADING shows the dialog, and SUCCESS and ERROR both dismiss it. An error is treated like an
     * invalid code, so the user is prompted to scan again.
     */
    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {

            case LOADING:
                pDialog.show();
                break;
            case SUCCESS:
                pDialog.dismiss();
                processSuccessResponse(apiResponse.getData());
                break;
            case ERROR:
                pDialog.dismiss();
                invalidQRCode(apiResponse.getError() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Data that is not an AuthResponse is ignored. A 200 status passes on the response's status
     * flag, dashboards and profile. Any other status shows a failure toast.
     */
    private void processSuccessResponse(Object loginResponse) {
            if (loginResponse instanceof AuthResponse) {
                AuthResponse response = (AuthResponse) loginResponse;

                if (response.getStatus() == 200) {
                    goToMainActivity(response.getData().isStatus(),
                            response.getData().getDashboards(), response.getData().getProfile());
                } else {
                    S.T(activityContext, getString(R.string.dashboard_load_unsuccessful));
                }
            }
            restartScanProcess();
    }

    /**
     * SplashActivity checks the isLoggedIn flag set here to decide whether to skip the start
     * screen. Dashboards and profile are stored as Gson JSON strings. NEW_TASK with CLEAR_TASK
     * empties the back stack, so Back from MainActivity does not return to the scanner.
     */
    private void goToMainActivity(boolean status, List<Dashboard> dashboards, Profile profile) {
        utility.putBoolInPref("isLoggedIn", true);
        utility.putBoolInPref("isEmailLoggedIn", false);
        Gson gson = new Gson();
        String strDashboards = gson.toJson(dashboards);
        String strProfile = gson.toJson(profile);
        utility.saveUserInfo(new UserInfo(viewModel.getOSSInsightBaseUrl(), viewModel.getEmail()
                , status, strDashboards, strProfile));
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Dismissing the dialog keeps it from outliving the activity window. The scanning job is
     * destroyed, and the login component used for injection in onCreate is reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pDialog.dismiss();
        handler.destroyJob();
        LoginComponent.get().resetComponent();
    }
}
