/*
 * Launch screen that offers two ways to log in and skips itself when a login flag is already
 * saved. A QR-code button asks for camera permission where needed and then opens LoginActivity. An
 * email button opens a dialog for email and app code, sends an OTP request through the view model,
 * then shows an OTP dialog. Submitting the OTP sends a login request. Every request result arrives
 * through one LiveData observer, consumeResponse. On a successful auth, user data is stored in
 * preferences and MainActivity replaces this screen. The alertDialog field is shared by all three
 * dialogs and always refers to the one created last.
 */
package com.calnevio.insight.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.databinding.AlertDialogHelpBinding;
import com.calnevio.insight.databinding.AlertDialogLoginWithEmailBinding;
import com.calnevio.insight.databinding.AlertDialogOTPBinding;
import com.calnevio.insight.databinding.StartActivityBinding;
import com.calnevio.insight.di.ProxyInjector;
import com.calnevio.insight.di.component.StartComponent;
import com.calnevio.insight.model.UserInfo;
import com.calnevio.insight.model.response.AuthResponse;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.StartViewModel;
import com.calnevio.insight.viewmodel.ViewModelFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class StartActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 10173;

    @Inject
    Context activityContext;

    @Inject
    Utility utility;

    @Inject
    ProgressDialog pDialog;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Overwritten each time the help, email or OTP dialog is built, so dismissAlertDialog closes
     * whichever dialog was created most recently.
     */
    private AlertDialog alertDialog;
    private StartActivityBinding binding;
    private StartViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        // Injection must run before the ViewModelProvider line, which reads viewModelFactory, and
        // before populateViews, whose observer uses pDialog and utility.
        ProxyInjector.getStartComponent(this).inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StartViewModel.class);

        binding.btnQrCode.setOnClickListener(v -> {
            // Runtime permissions exist only from API 23 (M); older devices hold the camera
            // permission from install and go straight to the scanner screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
                } else {
                    goToLoginActivity();
                }
            } else {
                goToLoginActivity();
            }
        });

        binding.btnEmailLogin.setOnClickListener(v -> openLoginWithEmailDialog());

        binding.btnHelp.setOnClickListener(v -> openHelpDialog());

        populateViews();
    }

    private void populateViews() {
        binding.tvMsg.setText(Utility.getSpecialText("Go to your user profile on", "Insight", "web application, scan the QR Code for App Login"));
        setVersionText();

        // The single observer for every request this screen makes, both the OTP send and the OTP
        // login; consumeResponse sorts the outcomes by status and payload type.
        viewModel.getResponseLiveData().observe(this, this::consumeResponse);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // An empty grantResults array, which the platform can deliver when the request is
                // interrupted, is treated as a denial. The button is then re-enabled so the user
                // can try again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToLoginActivity();
                } else {
                    binding.btnQrCode.setEnabled(true);
                    S.T(activityContext, "You need to give permission for proceeding.");
                }
                break;
        }
    }

    private void goToLoginActivity() {
        // Disabled to block a second tap from starting LoginActivity twice; onResume and a
        // permission denial turn it back on.
        binding.btnQrCode.setEnabled(false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void setVersionText() {
        try {
            // If the package name cannot be found, the exception is only printed and the version
            // label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.tvVersion.setText("v: " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.btnQrCode.setEnabled(true);
        // Checked on every resume, not only on creation, so coming back to this screen after a
        // login has saved the flag forwards to MainActivity at once. Calling finish() removes this
        // screen from the back stack.
        boolean isLoggedIn = new Utility(this).getBoolFromPref("isLoggedIn");
        if (isLoggedIn) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Not cancelable, so only Cancel or a successful login closes it. The local binding hides the
     * activity's binding field inside this method.
     */
    private void openOtpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        AlertDialogOTPBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activityContext), R.layout.alertdialog_otp, null, false);
        builder.setView(binding.getRoot());
        alertDialog = builder.create();
        binding.btnCancel.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnOk.setOnClickListener(view -> validateOtpInput(binding));
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
    }


    private void validateOtpInput(AlertDialogOTPBinding binding) {
        binding.btnOk.setEnabled(false);
        boolean hasError = false;
        // Only empty text is rejected; a code made only of spaces passes this check and is sent as
        // typed.
        if (TextUtils.isEmpty(binding.tilOtpCode.getEditText().getText().toString())) {
            binding.tilOtpCode.setError("Please enter OTP code");
            hasError = true;
        }
        binding.btnOk.setEnabled(true);
        if (hasError) return;
        if (Utility.isNetworkAvailable(activityContext)) {
            // The result comes back later through consumeResponse; an AuthResponse with status 200
            // finishes the login.
            viewModel.sendEmailLoginReq(activityContext, binding.tilOtpCode.getEditText().getText().toString());
        } else {
            S.T(activityContext, getString(R.string.check_internet));
        }
    }

    /**
     * The dialog has two tabs: tapping an inactive label swaps which card is visible and replaces
     * the instruction text. It opens on the QR-code tab.
     */
    private void openHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(true);
        AlertDialogHelpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activityContext), R.layout.alertdialog_help, null, false);
        builder.setView(binding.getRoot());


        alertDialog = builder.create();

        binding.btnOk.setOnClickListener(view -> alertDialog.dismiss());

        binding.tvEmailInactive.setOnClickListener(view -> {
            binding.cvQrCodeActive.setVisibility(View.GONE);
            binding.cvEmailActive.setVisibility(View.VISIBLE);
            binding.tvInstruction.setText(getEmailLoginInstructions());
        });

        binding.tvQrCodeInactive.setOnClickListener(view -> {
            binding.cvQrCodeActive.setVisibility(View.VISIBLE);
            binding.cvEmailActive.setVisibility(View.GONE);
            binding.tvInstruction.setText(getQrCodeLoginInstructions());
        });

        binding.tvInstruction.setText(getQrCodeLoginInstructions());

        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
    }

    /**
     * This HTML contains an img tag, so it is rendered through the injected utility's
     * fromHtmlImageGetter, not the static fromHtml used for the email instructions.
     */
    private CharSequence getQrCodeLoginInstructions(){
        return utility.fromHtmlImageGetter("<font color='#8A8A8A'>To use Insightdb on your app:</font><br/><br/>" +
                "<font color='#8A8A8A'>1. Login</font><font color='#000000'> Insightdb </font><font color='#8A8A8A'>web application</font><br/><br/>" +
                "<font color='#8A8A8A'>2. Click Hamburger </font><font color='#000000'>Menu</font> " +
                "<img src=\"ic_outline_menu_black\"><br/><br/>" +
                "<font color='#8A8A8A'>3. Go to your user </font><font color='#000000'>profile </font>" +
                "<font color='#8A8A8A'>& scan the </font><font color='#000000'>QR Code </font><font color='#8A8A8A'>for app login</font>");
    }

    private CharSequence getEmailLoginInstructions(){
        return Utility.fromHtml("<font color='#8A8A8A'>To use Insightdb on your app:</font><br/><br/>" +
                "<font color='#8A8A8A'>1. Enter your registered </font><font color='#000000'>email address</font><br/><br/>" +
                "<font color='#8A8A8A'>2. Enter </font><font color='#000000'>insightdb app code </font><font color='#8A8A8A'>provided by </font><font color='#000000'>admin</font><br/><br/>" +
                "<font color='#8A8A8A'>3. Check your email for </font><font color='#000000'>OTP Code</font><br/><br/>" +
                "<font color='#8A8A8A'>4. Enter </font><font color='#000000'>OTP Code </font><font color='#8A8A8A'>for app login</font>");
    }

    private void openLoginWithEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        AlertDialogLoginWithEmailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activityContext), R.layout.alertdialog_login_with_email, null, false);
        builder.setView(binding.getRoot());

        alertDialog = builder.create();

        binding.btnCancel.setOnClickListener(view -> alertDialog.dismiss());

        binding.btnOk.setOnClickListener(view -> validateEmailInput(binding));

        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
    }

    /**
     * The checks run in order: empty email, email format, then empty app code. Each later check
     * runs only when the earlier ones passed, so at most one field error is set per tap.
     */
    private void validateEmailInput(AlertDialogLoginWithEmailBinding binding) {
        binding.btnOk.setEnabled(false);
        boolean hasError = false;
        if (TextUtils.isEmpty(binding.tilEmailAddress.getEditText().getText().toString())) {
            binding.tilEmailAddress.setError("Enter your email-address");
            hasError = true;
        }

        Pattern pattern =
                Pattern.
                        compile("^[a-zA-Z0-9_+&*-]+(?:\\." +
                                "[a-zA-Z0-9_+&*-]+)*@" +
                                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                                "A-Z]{2,7}$");
        if (!hasError) {
            if (!pattern.matcher(binding.tilEmailAddress.getEditText().getText().toString()).matches()) {
                binding.tilEmailAddress.setError("Please enter valid email address");
                hasError = true;
            }
        }
        if (!hasError && TextUtils.isEmpty(binding.tilAppKey.getEditText().getText().toString())) {
            binding.tilAppKey.setError("Enter " + getString(R.string.insightdb_app_code));
            hasError = true;
        }
        binding.btnOk.setEnabled(true);
        if (hasError) return;
        if (Utility.isNetworkAvailable(activityContext)) {
            // Called just before the OTP request, on every send that passes validation and the
            // network check.
            ApiUtils.clearApiService();
            viewModel.sendEmailOtpReq(activityContext,
                    binding.tilEmailAddress.getEditText().getText().toString(),
                    binding.tilAppKey.getEditText().getText().toString());
        } else {
            S.T(activityContext, getString(R.string.check_internet));
        }
    }

    /**
     * LOADING shows the shared progress dialog; SUCCESS and ERROR both hide it before acting. In
     * the ERROR case, concatenating with an empty string makes a null error show as the text
     * "null".
     */
    private void consumeResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case LOADING:
                pDialog.show();
                break;
            case SUCCESS:
                pDialog.dismiss();
                processSuccessResponse(response.getData());
                break;
            case ERROR:
                pDialog.dismiss();
                S.T(activityContext, "" + response.getError());
                break;
        }
    }

    /**
     * Assumes one of the dialog builders has already assigned alertDialog.
     */
    private void dismissAlertDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void processSuccessResponse(Object data) {
        // The string marker EMAIL_OTP_RES means the OTP email was sent: the email dialog closes
        // and the OTP dialog opens. Any other string is ignored.
        if (data instanceof String) {
            String string = (String) data;
            if (string.equals("EMAIL_OTP_RES")) {
                dismissAlertDialog();
                openOtpDialog();
            }
        }

        if (data instanceof AuthResponse) {
            AuthResponse response = (AuthResponse) data;
            // Only a status of exactly 200 counts as success; any other status leaves the dialog
            // open and shows a toast.
            if (response.getStatus() == 200) {
                dismissAlertDialog();
                goToMainActivity(response.getData().isStatus(), response.getData().getDashboards(), response.getData().getProfile());
            } else {
                S.T(activityContext, getString(R.string.dashboard_load_unsuccessful));
            }
        }
    }

    private void goToMainActivity(boolean status, List<Dashboard> dashboards, Profile profile) {
        // isLoggedIn is the flag onResume reads to skip this screen later. Dashboards and profile
        // are turned into JSON strings with Gson so they can be stored inside UserInfo together
        // with the base URL and email held by the view model.
        utility.putBoolInPref("isLoggedIn", true);
        utility.putBoolInPref("isEmailLoggedIn", true);
        Gson gson = new Gson();
        String jsonStringDashboards = gson.toJson(dashboards);
        String jsonStringProfile = gson.toJson(profile);
        utility.saveUserInfo(new UserInfo(viewModel.getOssInsightBaseUrl(), viewModel.getEmail(), status, jsonStringDashboards, jsonStringProfile));

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing here keeps the back button from returning to the login screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared StartComponent when this activity is destroyed, balancing the
        // injection done through ProxyInjector in onCreate.
        StartComponent.get().resetComponent();
    }
}
