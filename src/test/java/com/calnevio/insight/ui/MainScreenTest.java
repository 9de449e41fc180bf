/*
 * Robolectric tests for the main screen after login: the drawer with its profile header, About,
 * Settings and sign-out, the camera request before the scanner, the tab layout chosen by how many
 * dashboards are visible, the empty state and a push-driven logout. Each test gets a MainActivity
 * through Backend.openMain or builds one after writing preferences through Utility. It then moves
 * by drawer row number or by views and checks destinations, tabs, preferences and StubServer
 * state. A test that restarts the activity replaces the controller field, so tearDown ends the
 * activity the field holds last.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.R;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.service.FirebaseMessagingService;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.SpinnerActivity;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.utils.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(InsightTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private MainActivity open(String email) throws Exception {
        controller = Backend.openMain(email);
        return controller.get();
    }

    private static String destination(MainActivity main) {
        // The label is a CharSequence that may be null; concatenating with "" gives a String
        // ("null" for a missing label) that equals can compare.
        return "" + Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getLabel();
    }

    private static View row(RecyclerView list, int position) {
        // The list binds holders only for rows on screen, so it scrolls first and waits for the
        // row to be bound.
        list.scrollToPosition(position);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drawerShowsTheProfileAndAboutShowsEachServiceVersion() throws Exception {
        MainActivity main = open("alice@insight.example");
        DrawerLayout drawer = Backend.openDrawer(main);
        // Row 0 of the drawer list is the profile header.
        View header = row(main.findViewById(R.id.rcv_menu_list), 0);
        assertEquals("Alice Rahman", ((TextView) header.findViewById(R.id.tv_nav_full_name)).getText().toString());
        assertEquals("alice@insight.example", ((TextView) header.findViewById(R.id.tv_nav_email_address)).getText().toString());
        drawer.closeDrawer(GravityCompat.END);
        Backend.waitFor(main.getWindow().getDecorView(), () -> !drawer.isDrawerVisible(GravityCompat.END));

        // Row 6 opens About, whose service versions come from the server and appear once loaded.
        Backend.chooseFromDrawer(main, 6);
        Backend.waitFor(() -> "About".equals(destination(main)));
        TextView dashboardService = main.findViewById(R.id.tv_dashboard_service_version);
        TextView coreService = main.findViewById(R.id.tv_core_service_version);
        Backend.waitFor(() -> coreService.getVisibility() == View.VISIBLE);
        assertEquals("Version: Dashboard-Service 2.4.1", dashboardService.getText().toString());
        assertEquals("Version: Core-Service 3.2.0", coreService.getText().toString());
        assertEquals("Version: Insight 1.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());

        // The support row opens its link through a view intent.
        main.findViewById(R.id.ll_support).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://support.corp.example/", link.getDataString());
    }

    @Test
    public void scannerFromTheDrawerAsksForTheCameraFirst() throws Exception {
        MainActivity main = open("alice@insight.example");
        Backend.chooseFromDrawer(main, 2);
        // Without the camera permission the app asks for it and stays on the dashboard.
        Backend.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(main.getString(R.string.dashboard), destination(main));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests, so the test grants the permission and
        // delivers the result with the recorded request code, after which the scanner opens.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Backend.waitFor(() -> main.getString(R.string.qr_code_and_bar_code_scanner).equals(destination(main)));
    }

    @Test
    public void moreThanTwoDashboardsGetHomeAndScrollableTabsAndHomeOpensOne() throws Exception {
        MainActivity main = open("alice@insight.example");
        TabLayout tabs = main.findViewById(R.id.tabs_scrollable);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(4, tabs.getTabCount());
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager starts on item 0, the home page holding the dashboard list used below.
        assertEquals(0, pager.getCurrentItem());

        RecyclerView home = main.findViewById(R.id.rcv_dashboard_list);
        View reports = row(home, 1);
        assertEquals("Reports", ((TextView) reports.findViewById(R.id.tv_sub_menu)).getText().toString());
        // Choosing Reports from the home list moves the pager to item 2.
        reports.findViewById(R.id.ll_sub_menu).performClick();
        Backend.waitFor(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void drawerPicksTheDashboardItShowsAndAHiddenOneJoinsTheTabs() throws Exception {
        Utility utility = new Utility(RuntimeEnvironment.getApplication());
        Backend.login(RuntimeEnvironment.getApplication(), "alice@insight.example");
        List<Dashboard> stored = utility.getDashboards();
        // Index 2 is hidden before the activity starts, leaving two visible dashboards and so the
        // fixed tabs.
        stored.get(2).setHidden(true);
        utility.saveDashboards(stored);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> true);
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabs_fixed).getVisibility());
        // A newer list is stored after the drawer took its own.
        Collections.reverse(stored);
        utility.saveDashboards(stored);

        DrawerLayout drawer = Backend.openDrawer(main);
        // Clicking the header of row 1 expands its sub-list of dashboards.
        row(main.findViewById(R.id.rcv_menu_list), 1).findViewById(R.id.rl_header).performClick();
        // Position 2 is still Reports, the hidden one, so the drawer lists every dashboard in the
        // order it read when the activity started.
        View reports = row(row(main.findViewById(R.id.rcv_menu_list), 1).findViewById(R.id.rcv_sub_menu_list), 2);
        assertEquals("Reports", ((TextView) reports.findViewById(R.id.tv_sub_menu)).getText().toString());
        reports.findViewById(R.id.ll_sub_menu).performClick();
        Backend.waitFor(main.getWindow().getDecorView(), () -> !drawer.isDrawerVisible(GravityCompat.END));
        TabLayout tabs = main.findViewById(R.id.tabs_scrollable);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Picking the hidden dashboard switches to the scrollable tabs and selects it.
        Backend.waitFor(() -> tabs.getVisibility() == View.VISIBLE && pager.getCurrentItem() == 2);

        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        // Tab 3 is stored as position 2 in preferences.
        assertEquals(2, utility.getIntFromPref("tabPosition"));
        Backend.openDrawer(main);
        // A one-element array lets the anonymous listener set a flag that the lambda below can
        // read.
        boolean[] closed = {false};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                closed[0] = true;
            }
        });
        drawer.closeDrawer(GravityCompat.END);
        Backend.waitFor(main.getWindow().getDecorView(), () -> closed[0]);
        Backend.waitFor(() -> true);
        // Closing the drawer again must not move the pager off the chosen tab.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void twoDashboardsGetFixedTabsWithoutHome() throws Exception {
        MainActivity main = open("bob@insight.example");
        TabLayout tabs = main.findViewById(R.id.tabs_fixed);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals(View.GONE, main.findViewById(R.id.tabs_scrollable).getVisibility());
    }

    @Test
    public void noDashboardsShowsTheMessageAndReloadAsksTheServerAgain() throws Exception {
        // This account has no dashboards.
        MainActivity main = open("carol@insight.example");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_dashboard).getVisibility());
        assertEquals("No dashboard is assigned yet.", ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());
        main.findViewById(R.id.btn_reload).performClick();
        // Reload asks again and, with still none assigned, shows this toast.
        Backend.waitFor(() -> "Please contact admin, you have no dashboard yet.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsHidesADashboardAndBackRestartsWithTheVisibleOnes() throws Exception {
        MainActivity main = open("alice@insight.example");
        Backend.chooseFromDrawer(main, 5);
        Backend.waitFor(() -> "Settings".equals(destination(main)));
        View reports = row(main.findViewById(R.id.rcv_dashboard_list), 2);
        CompoundButton visible = reports.findViewById(R.id.sw_dashboard);
        assertEquals("Reports", visible.getText().toString());
        // Unchecking the switch writes the hidden flag to preferences at once.
        visible.setChecked(false);
        assertTrue(new Utility(main).getDashboards().get(2).isHidden());

        // Back from Settings restarts through SpinnerActivity, which in turn starts MainActivity;
        // the test builds each from its recorded intent.
        main.onBackPressed();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SpinnerActivity.class.getName(), restart.getComponent().getClassName());
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class, restart).setup().get();
        Intent again = shadowOf(spinner).getNextStartedActivity();
        // The old activity is ended before the field is replaced, since tearDown only ends the one
        // the field holds.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, again).setup();
        Backend.waitFor(() -> true);
        TabLayout tabs = controller.get().findViewById(R.id.tabs_fixed);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // With Reports hidden two dashboards remain, so the fixed tabs are used.
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void signOutEndsTheSessionOnTheServerButNotWhileOffline() throws Exception {
        MainActivity main = open("bob@insight.example");
        // The token is read before signing out so the server can be asked about it afterwards.
        String token = new Gson().fromJson(new Utility(main).getUserInfo().getProfile(), Profile.class).getOauthToken();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline; sign-out then starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.nav_sign_out).performClick();
        Backend.waitFor(() -> true);
        assertNull(shadowOf(main).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.nav_sign_out).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new Utility(main).getBoolFromPref("isLoggedIn"));
        // Online sign-out clears the login flag, and the server no longer accepts the token.
        assertFalse(Backend.server().isTokenValid(token));
    }

    @Test
    public void pushLogoutClearsTheSessionAndLeavesForStart() throws Exception {
        MainActivity main = open("bob@insight.example");
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        // A data message whose notificationBody is LOGOUT.
        service.onMessageReceived(new RemoteMessage.Builder("insight@fcm").addData("notificationBody", "LOGOUT").build());
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new Utility(main).getBoolFromPref("isLoggedIn"));
        // The stored user email is cleared to an empty string.
        assertEquals("", new Utility(main).getUserInfo().getEmail());
    }
}
