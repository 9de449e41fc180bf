/*
 * Robolectric tests for signing in by email. StartActivity asks for an email address and an app
 * code, the server sends a one-time code, and a second dialog takes that code before MainActivity
 * starts. The tests read the sent code back from StubServer through lastOtp, and check field
 * errors, server toasts and the preferences written through Utility. The last test drives
 * StartViewModel directly with error responses and builds no activity.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.R;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.StartViewModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stubserver.StubServer;

@RunWith(InsightTestRunner.class)
public class EmailLoginTest {

    /**
     * One server handle per test instance, used to read the one-time codes the app asked for.
     */
    private final StubServer server = Backend.server();
    private ActivityController<StartActivity> controller;

    @After
    public void tearDown() {
        // The view-model test never builds an activity, so controller can be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Fills both fields of the email dialog, found by the view it contains, and presses OK; the
     * dialog is returned so callers can read field errors, since empty input keeps it open.
     */
    private AlertDialog openEmailDialog(StartActivity start, String email, String appCode) {
        start.findViewById(R.id.btn_email_login).performClick();
        AlertDialog dialog = (AlertDialog) Backend.dialogWith(R.id.til_email_address);
        ((TextInputLayout) dialog.findViewById(R.id.til_email_address)).getEditText().setText(email);
        ((TextInputLayout) dialog.findViewById(R.id.til_app_key)).getEditText().setText(appCode);
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    @Test
    public void emailAppCodeAndOtpLogIn() {
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        openEmailDialog(start, "alice@insight.example", "4711");
        // The OTP dialog appears only after the server accepts the app code and sends a code.
        Backend.waitFor(() -> Backend.dialogWith(R.id.til_otp_code) != null);

        AlertDialog otpDialog = (AlertDialog) Backend.dialogWith(R.id.til_otp_code);
        EditText otp = ((TextInputLayout) otpDialog.findViewById(R.id.til_otp_code)).getEditText();
        // The code the server last sent to this address, so the login succeeds.
        otp.setText(server.lastOtp("alice@insight.example"));
        otpDialog.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Utility utility = new Utility(start);
        // A successful login leaves the session flags, the address, the server base URL and the
        // dashboard list in preferences.
        assertTrue(utility.getBoolFromPref("isLoggedIn"));
        assertTrue(utility.getBoolFromPref("isEmailLoggedIn"));
        assertEquals("alice@insight.example", utility.getStringFromPref("userEmail"));
        assertEquals("https://backend.example/", utility.getStringFromPref("ossInsightBaseUrl"));
        assertEquals(3, utility.getDashboards().size());
    }

    @Test
    public void emptyFieldsShowErrorsAndWrongCodesShowServerMessages() {
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        AlertDialog dialog = openEmailDialog(start, "", "");
        assertEquals("Enter your email-address",
                ((TextInputLayout) dialog.findViewById(R.id.til_email_address)).getError().toString());
        // Empty fields are refused before any request, so no code was sent.
        assertNull(server.lastOtp("bob@insight.example"));

        dialog.dismiss();
        // App code 0000 is refused by the server with its own message, and again no code is sent.
        openEmailDialog(start, "bob@insight.example", "0000");
        Backend.waitFor(() -> "Wrong app code.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastOtp("bob@insight.example"));

        openEmailDialog(start, "bob@insight.example", "2024");
        Backend.waitFor(() -> Backend.dialogWith(R.id.til_otp_code) != null);
        AlertDialog otpDialog = (AlertDialog) Backend.dialogWith(R.id.til_otp_code);
        // OK with an empty code shows the field error.
        otpDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please enter OTP code",
                ((TextInputLayout) otpDialog.findViewById(R.id.til_otp_code)).getError().toString());
        ((TextInputLayout) otpDialog.findViewById(R.id.til_otp_code)).getEditText().setText("x" + server.lastOtp("bob@insight.example"));
        otpDialog.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> "Wrong OTP code.".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started after a wrong code.
        assertTrue(shadowOf(start).peekNextStartedActivity() == null);
    }

    @Test
    public void errorAnswersWithoutAMessageStillEndTheWait() {
        StartViewModel model = new StartViewModel();
        // The error body carries "Busy", yet the view model posts its own fixed text, so an error
        // answer still ends in an error value.
        model.processEmailOTPResponse(Response.error(503, ResponseBody.create(MediaType.get("application/json"), "{\"message\":\"Busy\"}")));
        assertEquals("Email OTP send unsuccessful", model.getResponseLiveData().getValue().getError());
        // The login step returns false and posts its own fixed text for the same kind of answer.
        assertFalse(model.processDeviceEmailLoginResponse(Response.error(503, ResponseBody.create(MediaType.get("application/json"), "{\"message\":\"Busy\"}"))));
        assertEquals("Wrong OTP code", model.getResponseLiveData().getValue().getError());
    }
}
