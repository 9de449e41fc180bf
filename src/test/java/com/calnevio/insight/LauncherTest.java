/*
 * Checks the launch path without a logged-in user: the splash screen starts StartActivity, which
 * shows the QR and email login buttons and a version label starting with "v: ". Its help button
 * opens a dialog whose instructions mention scanning the QR code, and tapping the inactive email
 * tab switches them to the OTP text and shows the email panel.
 */
package com.calnevio.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnevio.insight.ui.activity.SplashActivity;
import com.calnevio.insight.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(InsightTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherWithoutLoginOpensStartScreenAndHelp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedActivity only returns the recorded intent; the start screen is then built
        // from that same intent, so it receives whatever extras the splash screen put in it.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        View qr = start.findViewById(R.id.btn_qr_code);
        View email = start.findViewById(R.id.btn_email_login);
        View help = start.findViewById(R.id.btn_help);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(View.VISIBLE, email.getVisibility());
        assertTrue(((TextView) start.findViewById(R.id.tv_version)).getText().toString().startsWith("v: "));

        help.performClick();
        // Draining the main looper runs anything the click posted, so the dialog is showing before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView instructions = dialog.findViewById(R.id.tv_instruction);
        assertTrue(instructions.getText().toString().contains("scan the QR Code"));
        dialog.findViewById(R.id.tv_email_inactive).performClick();
        assertTrue(instructions.getText().toString().contains("OTP Code"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cv_email_active).getVisibility());
        assertNotNull(MyApplication.getApiUtilsComponent());
        // Only the splash controller is taken through pause, stop and destroy; the start activity
        // is left as built.
        splash.pause().stop().destroy();
    }
}
