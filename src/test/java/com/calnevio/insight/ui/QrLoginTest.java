/*
 * Robolectric tests of logging in by QR code. openScanner grants the camera permission, builds
 * StartActivity, and clicks its QR button. It checks that the next intent targets LoginActivity,
 * then builds that activity from the same intent and keeps its controller in login. Each test then
 * passes strings to the activity through QrCamera.show and uses Backend.waitFor to wait on the
 * outcome: a started activity or a toast. tearDown runs the shared controller down after every
 * test, so each test must call openScanner first.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.QrCamera;
import com.calnevio.insight.R;
import com.calnevio.insight.ui.activity.LoginActivity;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.utils.Utility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

@RunWith(InsightTestRunner.class)
public class QrLoginTest {

    /**
     * Set only by openScanner; if a test never calls it, this stays null and tearDown fails with a
     * NullPointerException.
     */
    private ActivityController<LoginActivity> login;

    @After
    public void tearDown() {
        login.pause().stop().destroy();
    }

    private LoginActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_qr_code).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue. LoginActivity is then
        // built from this exact intent, so whatever StartActivity put in it reaches the scanner.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        return login.get();
    }

    @Test
    public void scanningTheUsersAppLoginCodeLogsIn() throws Exception {
        LoginActivity activity = openScanner();
        // The scanned text is the qrCode value the test backend returns for this user.
        QrCamera.show(activity, Backend.server().user("bob@insight.example").get("qrCode").getAsString());
        // peek leaves the intent queued, so the assertion below can still take it with
        // getNextStartedActivity.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Utility utility = new Utility(activity);
        assertTrue(utility.getBoolFromPref("isLoggedIn"));
        // The login is recorded as a QR login, not an email login.
        assertFalse(utility.getBoolFromPref("isEmailLoggedIn"));
        assertEquals("bob@insight.example", utility.getUserInfo().getEmail());
        assertEquals("https://backend.example/", utility.getUserInfo().getBaseUrl());
    }

    @Test
    public void unknownCodeShowsTheErrorAndScansAgain() throws Exception {
        LoginActivity activity = openScanner();
        // Well-formed Base64 of an address and a code joined by "||". The test expects the server
        // to turn it down with "Unknown QR code.", not the app's invalid-code message.
        String unknown = Base64.getEncoder().encodeToString("mallory@insight.example||APP-000000".getBytes());
        QrCamera.show(activity, unknown);
        Backend.waitFor(() -> "Unknown QR code.".equals(ShadowToast.getTextOfLatestToast()));

        // Text that does not parse as a login code is expected to get the app's own
        // invalid_qr_code string.
        QrCamera.show(activity, "not a login code!");
        Backend.waitFor(() -> activity.getString(R.string.invalid_qr_code).equals(ShadowToast.getTextOfLatestToast()));
        QrCamera.show(activity, "hello fleet");
        Backend.waitFor(() -> "Unknown QR code.".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three failed scans saved a login.
        assertFalse(new Utility(activity).getBoolFromPref("isLoggedIn"));
        // The scanner still accepts a good code after the errors, so a failure does not end
        // scanning.
        QrCamera.show(activity, Backend.server().user("bob@insight.example").get("qrCode").getAsString());
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }
}
