package com.calnevio.insight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Starts the launcher activity the manifest declares,
 * follows each activity it opens, and prints where the app ends up and what that screen shows.
 * With -Dqr=TEXT it then logs in by QR code: taps the QR button, allows the camera and shows the
 * camera a QR code of TEXT, against the stand-in server the README starts.
 */
@RunWith(InsightTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[app] opened " + type.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && System.getProperty("qr") != null && activity.findViewById(R.id.btn_qr_code) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
                activity.findViewById(R.id.btn_qr_code).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            } else if (activity instanceof com.calnevio.insight.ui.activity.LoginActivity) {
                Activity scanner = activity;
                QrCamera.show(scanner, System.getProperty("qr"));
                Backend.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
                intent = shadowOf(scanner).getNextStartedActivity();
            }
        }
        System.out.println("[app] ends on " + activity.getClass().getSimpleName() + ", showing:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[app]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
