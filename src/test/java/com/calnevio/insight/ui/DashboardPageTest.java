/*
 * Drives the dashboard hub end to end through MainActivity. Each test opens the main screen for
 * one user with Backend.openMain and keeps the controller for tearDown. It picks a page with
 * selectTab, then finds a card by title with card, which scrolls the card list and lays it out by
 * hand until a card with that title has finished loading. Chart totals are cross-checked with
 * barSum, card menus are driven through menu, and bars are tapped with tap. Between steps,
 * Backend.server() changes what the server answers: it expires or revokes tokens, deactivates a
 * dashboard, or records a minimized card.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.R;
import com.calnevio.insight.model.response.Profile;
import com.calnevio.insight.ui.activity.FullScreenActivity;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.SpinnerActivity;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.utils.Utility;
import com.dandan.jsonhandleview.library.JsonViewLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(InsightTestRunner.class)
public class DashboardPageTest {

    /**
     * Set by openMain and replaced in the restart test; tearDown destroys only the controller held
     * last, so a test that opens a second main screen has to destroy the first one itself.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Relies on every test having called openMain; if it was never called, controller is still
        // null here.
        controller.pause().stop().destroy();
    }

    /**
     * Stores the controller so that tearDown and later steps in the test can drive the activity's
     * lifecycle.
     */
    private MainActivity openMain(String email) throws Exception {
        controller = Backend.openMain(email);
        return controller.get();
    }

    /** Selects the dashboard's tab on the hub and returns that page's view. */
    static View selectTab(MainActivity main, int tab) {
        // The hub has two tab strips, one fixed and one scrollable. The one that is visible is the
        // one in use, so the tab is selected on that strip.
        TabLayout tabs = main.findViewById(R.id.tabs_fixed).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.tabs_fixed) : main.findViewById(R.id.tabs_scrollable);
        tabs.getTabAt(tab).select();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // On a FragmentStatePagerAdapter, instantiateItem hands back the fragment it already holds
        // for that position, so this is the page the tab just selected rather than a new one.
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, tab);
        // A fragment has a view only after it has been created, so this waits for the view before
        // returning it.
        Backend.waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** The card with this title once it has stopped loading. */
    static View card(View page, String title) {
        RecyclerView cards = page.findViewById(R.id.rcv_dashboard_item_list);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // pass the matching view back out.
        View[] found = new View[1];
        Backend.waitFor(() -> {
            for (int i = 0; cards.getAdapter() != null && i < cards.getAdapter().getItemCount(); i++) {
                // RecyclerView binds holders only for positions it has laid out. Scrolling to i,
                // then measuring and laying out at the list's current size, makes a holder for
                // position i exist without waiting for a real frame.
                cards.scrollToPosition(i);
                cards.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.EXACTLY));
                cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
                RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
                View item = holder == null ? null : holder.itemView;
                // A card matches in either of its two forms. In the chart form, cv_main is
                // visible, tv_title has the title, and both progress overlays are hidden. In the
                // info form, cv_info is visible, tv_info_title has the title, and its overlay is
                // hidden.
                if (item != null && ((item.findViewById(R.id.cv_main).getVisibility() == View.VISIBLE
                        && title.equals(text(item, R.id.tv_title))
                        && item.findViewById(R.id.rl_progress_dialog).getVisibility() != View.VISIBLE
                        && item.findViewById(R.id.rl_progress_dialog_2).getVisibility() != View.VISIBLE)
                        || (item.findViewById(R.id.cv_info).getVisibility() == View.VISIBLE
                        && title.equals(text(item, R.id.tv_info_title))
                        && item.findViewById(R.id.rl_info_progress_dialog).getVisibility() != View.VISIBLE))) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            // With no match, the condition returns false, and waitFor runs the whole scan again.
            return false;
        });
        return found[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Chooses an item of the card's menu, as a tap on it in the popup would. */
    private static void menu(View card, int itemId) throws Exception {
        // The popup menu lives in a field of the click listener on ll_timeline. Reflection reaches
        // that field and runs the item's action directly, without ever showing the popup.
        View.OnClickListener opener = shadowOf((View) card.findViewById(R.id.ll_timeline)).getOnClickListener();
        for (Field field : opener.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            // Fields of other types are skipped; only a PopupMenu value receives the action.
            if (field.get(opener) instanceof PopupMenu) {
                ((PopupMenu) field.get(opener)).getMenu().performIdentifierAction(itemId, 0);
            }
        }
    }

    /**
     * Sends a DOWN and an UP at the same point, 50 ms apart, which the view handles as a tap. x
     * and y are in the view's own coordinates.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Adds up the Y values of the first data set only. For example, bars of 10, 20 and 30 give 60.
     * A second data set, such as a multi-axis chart's cost bars, is not counted.
     */
    private static float barSum(View card, int chartId) {
        BarData data = ((BarChart) card.findViewById(chartId)).getBarData();
        float sum = 0;
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            sum += data.getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        return sum;
    }

    @Test
    public void salesDashboardDrawsEachChartFromTheServersData() throws Exception {
        View page = selectTab(openMain("bob@insight.example"), 1);
        View revenue = card(page, "Revenue");
        // The shown value has thousands separators, which are removed before parsing; for example
        // "1,250.5" becomes 1250.5.
        float total = Float.parseFloat(text(revenue, R.id.tv_info_value).replace(",", ""));
        // The region bars split the same revenue, so their sum must match the info card's total to
        // within 0.01.
        assertEquals(total, barSum(card(page, "Sales by region"), R.id.chart_bar), 0.01);
        assertEquals("Total sales amount", text(revenue, R.id.tv_info_description));

        View multi = card(page, "Amount and cost by product");
        // The multi-axis chart holds two data sets. barSum reads only the first, and that one must
        // also add up to the revenue total.
        assertEquals(2, ((BarChart) multi.findViewById(R.id.chart_multi_axis_bar)).getBarData().getDataSetCount());
        assertEquals(total, barSum(multi, R.id.chart_multi_axis_bar), 0.01);
        View line = card(page, "Units by region");
        assertEquals(View.VISIBLE, line.findViewById(R.id.chart_line).getVisibility());
        assertTrue(((LineChart) line.findViewById(R.id.chart_line)).getData().getDataSetByIndex(0).getEntryCount() > 0);
    }

    @Test
    public void operationsAndReportsDrawTablesWidgetsJsonHtmlAndTheItemsError() throws Exception {
        MainActivity main = openMain("alice@insight.example");
        View operations = selectTab(main, 1);
        RecyclerView table = card(operations, "Hours by team").findViewById(R.id.rcv_dynamic_table_with_scroll);
        // The table's rows arrive after the card itself is found, so this waits until the adapter
        // holds at least three items.
        Backend.waitFor(() -> table.getAdapter() != null && table.getAdapter().getItemCount() >= 3);
        assertEquals("90", text(card(operations, "Hours"), R.id.tv_round_widget_label));
        assertEquals("12", text(card(operations, "Tickets"), R.id.tv_round_widget_label));
        assertEquals(2, ((PieChart) card(operations, "Tickets by state").findViewById(R.id.chart_pie))
                .getData().getDataSet().getEntryCount());
        // When a card's data source is unavailable, the card shows the message in tv_exception
        // instead of a chart.
        assertEquals("The data source stock is not available.", text(card(operations, "Stock"), R.id.tv_exception));

        View reports = selectTab(main, 2);
        assertTrue(((JsonViewLayout) card(reports, "Sales summary").findViewById(R.id.json_view)).getText().toString().contains("\"totals\""));
        // The HTML card's web view loads the report URL with the page's current filterKey added as
        // a query parameter.
        assertEquals("https://backend.example/report/OBJ-SALES-HTML?filterKey=this_month",
                shadowOf((android.webkit.WebView) card(reports, "Sales records").findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(4, ((PieChart) card(reports, "Units by region").findViewById(R.id.chart_pie)).getData().getDataSet().getEntryCount());
    }

    @Test
    public void periodButtonsReloadThePageForThatPeriod() throws Exception {
        View page = selectTab(openMain("bob@insight.example"), 1);
        // The month value is captured before the switch so the wait below can tell when the card
        // has reloaded.
        String thisMonth = text(card(page, "Revenue"), R.id.tv_info_value);
        ViewGroup buttons = page.findViewById(R.id.ll_chronology_list);
        View year = null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Each child of ll_chronology_list wraps its button, so the first inner child is taken
            // when one exists.
            View button = ((ViewGroup) buttons.getChildAt(i)).getChildCount() > 0 ? ((ViewGroup) buttons.getChildAt(i)).getChildAt(0) : null;
            // The year button is the one whose text equals the current year. If several match, the
            // last one is kept.
            if (button instanceof TextView && Utility.getCurrentYear().equals(((TextView) button).getText().toString())) {
                year = button;
            }
        }
        // If no button shows the current year, year is still null and this call throws.
        year.performClick();
        // card is looked up again inside the condition because the reload rebuilds the list, and
        // an older view may no longer be the one shown.
        Backend.waitFor(() -> !thisMonth.equals(text(card(page, "Revenue"), R.id.tv_info_value)));
        float total = Float.parseFloat(text(card(page, "Revenue"), R.id.tv_info_value).replace(",", ""));
        assertEquals(total, barSum(card(page, "Sales by region"), R.id.chart_bar), 0.01);
        // The year total must be larger than the month's, which shows the reload used the longer
        // period.
        assertTrue(total > Float.parseFloat(thisMonth.replace(",", "")));
    }

    @Test
    public void tappingABarDrillsDownInTheCardAndBackReturns() throws Exception {
        View page = selectTab(openMain("bob@insight.example"), 1);
        View bar = card(page, "Sales by region");
        BarChart chart = bar.findViewById(R.id.chart_bar);
        int bars = chart.getBarData().getDataSetByIndex(0).getEntryCount();
        // x is the middle of the first bar's slot: half the chart width divided by the bar count.
        // For example, a width of 800 with 4 bars taps at x = 100. y is 40 px above the chart's
        // bottom edge.
        tap(chart, chart.getWidth() * 0.5f / bars, chart.getHeight() - 40);
        // The drill-down replaces the card in place with the child card "Sales by product", which
        // must show a pie chart and a back button.
        View child = card(page, "Sales by product");
        assertEquals(View.VISIBLE, child.findViewById(R.id.chart_pie).getVisibility());
        assertEquals(View.VISIBLE, child.findViewById(R.id.img_back).getVisibility());
        child.findViewById(R.id.img_back).performClick();
        assertEquals(View.VISIBLE, card(page, "Sales by region").findViewById(R.id.chart_bar).getVisibility());
    }

    @Test
    public void cardMenuShowsInfoMaximizesSharesAndMinimizes() throws Exception {
        MainActivity main = openMain("alice@insight.example");
        View page = selectTab(main, 3);
        View bar = card(page, "Sales by region");
        menu(bar, R.id.action_info);
        // The info dialog is found by its rcv_data_table, and its rows fill after it opens, so the
        // dialog and at least four rows are each waited for.
        Backend.waitFor(() -> Backend.dialogWith(R.id.rcv_data_table) != null);
        RecyclerView rows = Backend.dialogWith(R.id.rcv_data_table).findViewById(R.id.rcv_data_table);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() >= 4);
        Backend.dialogWith(R.id.rcv_data_table).dismiss();

        bar.findViewById(R.id.img_maximize).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        // Maximizing passes the page's filterKey as an extra and stores the card's data in prefs
        // under fullScreenData.
        assertEquals("this_month", full.getStringExtra("filterKey"));
        assertTrue(new Utility(main).getStringFromPref("fullScreenData").contains("Sales by region"));

        // Sharing writes a file, so the storage permission and a mounted external storage state
        // are set first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The table card is on tab 1, while bar came from tab 3; the bar view found earlier is
        // used again after switching tabs.
        View table = card(selectTab(main, 1), "Hours by team");
        menu(table, R.id.action_share);
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent csv = shadowOf(main).getNextStartedActivity();
        assertEquals("text/csv", csv.getType());
        // The CSV is handed over as a content URI, not a file path.
        assertEquals("content", ((android.net.Uri) csv.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        menu(bar, R.id.action_share);
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The image share is wrapped: the started intent carries the actual send intent in
        // EXTRA_INTENT, which is where its type is checked.
        Intent image = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", image.getType());

        menu(bar, R.id.action_minimize);
        // Minimizing is recorded on the server, so the wait needs two things: the server holding
        // the D-SALES dashboard, and the card's data area ll_item_data no longer visible.
        Backend.waitFor(() -> Backend.server().dashboard("D-SALES") != null
                && card(page, "Sales by region").findViewById(R.id.ll_item_data).getVisibility() != View.VISIBLE);
        // A second minimize on a freshly found card brings the chart back.
        menu(card(page, "Sales by region"), R.id.action_minimize);
        Backend.waitFor(() -> card(page, "Sales by region").findViewById(R.id.chart_bar).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndARevokedOneLogsOut() throws Exception {
        MainActivity main = openMain("bob@insight.example");
        // The token is read from the stored user profile, which is a JSON string parsed into
        // Profile.
        String token = new Gson().fromJson(new Utility(main).getUserInfo().getProfile(), Profile.class).getOauthToken();
        // After the server expires tokens, loading a page must end with a different saved token,
        // which the wait below checks.
        Backend.server().expireTokens();
        View page = selectTab(main, 1);
        card(page, "Revenue");
        Backend.waitFor(() -> !token.equals(new Gson().fromJson(new Utility(main).getUserInfo().getProfile(), Profile.class).getOauthToken()));

        // Once the token is revoked, loading another page must start StartActivity and show the
        // session-ended toast.
        Backend.server().revokeTokens("bob@insight.example");
        selectTab(main, 0);
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your session has ended. Please log in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inactiveUserAndInactiveDashboardSeeTheirPanels() throws Exception {
        MainActivity dave = openMain("dave@insight.example");
        assertEquals(View.VISIBLE, selectTab(dave, 0).findViewById(R.id.ll_inactive_user).getVisibility());
        // Destroyed here because openMain below replaces controller, and tearDown destroys only
        // the controller held last.
        controller.pause().stop().destroy();

        // This change to the server lasts beyond this test, so the finally block restores the
        // dashboard's active flag even when an assertion fails.
        Backend.server().dashboard("D-OPS").addProperty("active", false);
        try {
            View page = selectTab(openMain("alice@insight.example"), 1);
            Backend.waitFor(() -> page.findViewById(R.id.rl_dashboard_inactive).getVisibility() == View.VISIBLE);
            assertEquals("Operations is not available. Please contact administrator.", text(page, R.id.tv_dashboard_inactive));
        } finally {
            Backend.server().dashboard("D-OPS").addProperty("active", true);
        }
    }

    @Test
    public void afterARestartThePageShowsItsSavedCardsFirst() throws Exception {
        MainActivity main = openMain("bob@insight.example");
        card(selectTab(main, 1), "Revenue");
        // Clears the dialogs recorded in the first session so that lookups after the restart see
        // only new ones.
        ShadowDialog.reset();
        controller.pause().stop().destroy();
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class);
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class, restart).setup().get();
        // Set after the spinner has started its intent but before MainActivity is built, so the
        // new activity sees the flag during setup.
        MainActivity.shouldShowFromSpFirstTime = true;
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(spinner).getNextStartedActivity()).setup();
        // Runs posted work so the pager's fragment has its view before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        RecyclerView cards = page.getView().findViewById(R.id.rcv_dashboard_item_list);
        // The card count is read at once, with no wait on the server, so the four cards must come
        // from what was saved in the first session.
        assertEquals(4, cards.getAdapter().getItemCount());
    }
}
