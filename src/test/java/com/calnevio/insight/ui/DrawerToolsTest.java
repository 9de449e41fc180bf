/*
 * Robolectric tests for the tools reached from the main drawer: a general QR scanner, web and TV
 * QR login, and a web login screen reached by a navigation action. Each test logs in through
 * Backend, grants the camera permission, opens a drawer row and takes the fragment the navigation
 * host shows. It then feeds codes to that fragment through QrCamera.show and waits on dialogs,
 * toasts, view visibility or StubServer state. Every test sets the controller field, and tearDown
 * ends that activity after each test.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.QrCamera;
import com.calnevio.insight.R;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.fragment.AllDashboardFragmentDirections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import stubserver.StubServer;

@RunWith(InsightTestRunner.class)
public class DrawerToolsTest {

    /**
     * Set by openTool or directly by a test; tearDown expects it to be set.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Runs the activity down through pause, stop and destroy in lifecycle order so no activity
        // outlives its test.
        controller.pause().stop().destroy();
    }

    /** Logs in, opens the tool at this drawer row (the camera permission granted) and returns it. */
    private Fragment openTool(String email, int row) throws Exception {
        // Granted before the activity opens, so choosing the tool shows its fragment at once;
        // without it the app asks for the camera first, as MainScreenTest checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Backend.openMain(email);
        MainActivity main = controller.get();
        Backend.chooseFromDrawer(main, row);
        return current(main);
    }

    private static Fragment current(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host may not have its child fragment in place yet, so this polls until
        // the primary one exists and has a view; callers then read views from it without null
        // checks.
        Backend.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static AlertDialog dialogSaying(String start) {
        // Waits for the newest alert dialog to be showing with a message that starts with the
        // given text; String.valueOf turns a missing message into "null" so startsWith cannot
        // throw.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith(start));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String qr(String main, String id) {
        // Builds a login code as Base64 of a host and an id joined by "||"; for example host "a"
        // and id "b" give "a||b", encoded as "YXx8Yg==". getBytes uses the platform default
        // charset, which is enough for these ASCII inputs.
        return Base64.getEncoder().encodeToString((main + "||" + id).getBytes());
    }

    @Test
    public void scannerOpensALinkInItsPageSharesTextAndNoScansAgain() throws Exception {
        Fragment scanner = openTool("alice@insight.example", 2);
        QrCamera.show(scanner, "https://backend.example/report/OBJ-SALES-HTML");
        // Declining the visit must leave the scanner ready, which the next scan checks.
        dialogSaying("Do you want to visit this page?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.waitFor(() -> true);
        QrCamera.show(scanner, "Insight report 42");
        dialogSaying("Do you want to share this?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> shadowOf(scanner.getActivity()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(scanner.getActivity()).getNextStartedActivity();
        // The started intent is a chooser; the send intent carrying the scanned text sits in its
        // EXTRA_INTENT extra.
        assertEquals("Insight report 42", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Pausing and resuming the activity must not stop the scanner, since the same fragment is
        // fed another code afterwards.
        controller.pause().resume();
        QrCamera.show(scanner, "https://backend.example/report/OBJ-SALES-HTML");
        dialogSaying("Do you want to visit this page?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> true);
        // Accepting the visit loads the scanned URL into the fragment's own WebView.
        assertEquals("https://backend.example/report/OBJ-SALES-HTML",
                shadowOf((android.webkit.WebView) scanner.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void webQrLoginLogsTheWebPageInAndOut() throws Exception {
        Fragment web = openTool("alice@insight.example", 3);
        View page = web.getView();
        // ll_scanner visible marks the logged-out state and rl_msg visible the logged-in one, as
        // the server check below confirms.
        Backend.waitFor(() -> page.findViewById(R.id.ll_scanner).getVisibility() == View.VISIBLE);
        QrCamera.show(web, qr("backend.example", "WEB-93ab"));
        Backend.waitFor(() -> page.findViewById(R.id.rl_msg).getVisibility() == View.VISIBLE);
        assertTrue(Backend.server().isWebLoggedIn("alice@insight.example"));

        // Logging out turns the page back to the scanner and the server drops the web session.
        page.findViewById(R.id.btn_logout).performClick();
        Backend.waitFor(() -> page.findViewById(R.id.ll_scanner).getVisibility() == View.VISIBLE);
        assertFalse(Backend.server().isWebLoggedIn("alice@insight.example"));
    }

    @Test
    public void webQrLoginRefusesAnotherWebsiteAndKeepsScanningAfterAnError() throws Exception {
        Fragment web = openTool("bob@insight.example", 3);
        View page = web.getView();
        Backend.waitFor(() -> page.findViewById(R.id.ll_scanner).getVisibility() == View.VISIBLE);
        // The host part differs from backend.example, so the app refuses the code with a toast;
        // the server check at the end shows no login was made.
        QrCamera.show(web, qr("other.example", "WEB-93ab"));
        Backend.waitFor(() -> "You are trying to login to wrong website.".equals(ShadowToast.getTextOfLatestToast()));

        // Right host but an id the server answers with status 400; the page must stay on the
        // scanner so another code can be read.
        QrCamera.show(web, qr("backend.example", "WEB-0000"));
        Backend.waitFor(() -> "Error Occurred. Status Code: 400".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_scanner).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_msg).getVisibility());
        assertFalse(Backend.server().isWebLoggedIn("bob@insight.example"));
    }

    @Test
    public void tvQrLoginLogsTheTvInAndScansAgainAfterARefusalOrAnUnreachableServer() throws Exception {
        Fragment tv = openTool("bob@insight.example", 4);
        // Fetched while the server still runs, since it is stopped next and the code is reused at
        // the end.
        String lobby = Backend.server().tvCode("TV-LOBBY");
        // With the server stopped the login request cannot connect, which yields the connection
        // toast.
        StubServer.stop();
        QrCamera.show(tv, lobby);
        Backend.waitFor(() -> "Couldn't connect to server".equals(ShadowToast.getTextOfLatestToast()));
        // Called only for its effect; the scans below expect the server to answer again.
        Backend.server();

        // A code the server refuses; the toast uses the app's log-in error string.
        QrCamera.show(tv, qr("TV-HALL", "INSIGHT-0000"));
        Backend.waitFor(() -> tv.getString(R.string.log_in_error_msg).equals(ShadowToast.getTextOfLatestToast()));

        // The same lobby code that failed only for lack of a server now logs the TV in, and the
        // server records the account per TV id.
        QrCamera.show(tv, lobby);
        Backend.waitFor(() -> tv.getView().findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE);
        assertEquals(tv.getString(R.string.log_in_success_msg), ((TextView) tv.getView().findViewById(R.id.tv)).getText().toString());
        assertEquals("bob@insight.example", Backend.server().tvLogins().get("TV-LOBBY"));
    }

    @Test
    public void osspidWebLoginScreenAsksTheDevHostAndHandsOnAScannedCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Backend.openMain("alice@insight.example");
        MainActivity main = controller.get();
        // This screen is opened with the generated navigation action directly rather than from a
        // drawer row.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(AllDashboardFragmentDirections.actionWebLogin());
        Fragment screen = current(main);
        // The screen first shows a toast starting with "QR login request", then adds a view to
        // container_scan; the code is shown only after both.
        Backend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("QR login request"));
        Backend.waitFor(() -> ((android.view.ViewGroup) screen.getView().findViewById(R.id.container_scan)).getChildCount() > 0);
        String code = qr("backend.example", "WEB-93ab");
        QrCamera.show(screen, code);
        // The screen hands the scanned text on unchanged, which shows up here as a toast of the
        // exact code.
        Backend.waitFor(() -> code.equals(ShadowToast.getTextOfLatestToast()));
    }
}
