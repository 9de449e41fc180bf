/*
 * Robolectric tests for the full-screen chart view opened from a dashboard card: drilling into a
 * bar chart and back, sharing the chart as an image, and an error from a drill-down. maximize logs
 * in and clicks a card's maximize icon through DashboardPageTest helpers. It then builds
 * FullScreenActivity from the intent MainActivity started, so both activities are live and both
 * are torn down after each test.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.R;
import com.calnevio.insight.ui.activity.FullScreenActivity;
import com.calnevio.insight.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(InsightTestRunner.class)
public class FullScreenTest {

    private ActivityController<MainActivity> main;
    private ActivityController<FullScreenActivity> full;

    @After
    public void tearDown() {
        // The full-screen activity is ended before the main one that started it.
        full.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** Maximizes the card as a user would and opens the full screen with what the card handed on. */
    private FullScreenActivity maximize(String email, int tab, String title) throws Exception {
        main = Backend.openMain(email);
        DashboardPageTest.card(DashboardPageTest.selectTab(main.get(), tab), title).findViewById(R.id.img_maximize).performClick();
        // Robolectric records started activities without launching them, so the full screen is
        // built from the recorded intent, keeping whatever the card put into it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup();
        Backend.waitFor(() -> true);
        return full.get();
    }

    private static String title(FullScreenActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTheCardsChartDrillsDownAndGoesBack() throws Exception {
        FullScreenActivity activity = maximize("bob@insight.example", 1, "Sales by region");
        BarChart bar = activity.findViewById(R.id.chart_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Sales by region", title(activity));
        int bars = bar.getBarData().getDataSetByIndex(0).getEntryCount();
        // Taps about the middle of the first of the equal bar slots, 40 pixels above the bottom
        // edge; with a width of 800 and 4 bars that is x = 100.
        DashboardPageTest.tap(bar, bar.getWidth() * 0.5f / bars, bar.getHeight() - 40);
        // Drilling down replaces the bar chart by the child's pie chart and its title.
        Backend.waitFor(() -> activity.findViewById(R.id.chart_pie).getVisibility() == View.VISIBLE);
        assertEquals("Sales by product", title(activity));
        assertTrue(((PieChart) activity.findViewById(R.id.chart_pie)).getData().getDataSet().getEntryCount() > 0);

        // Back restores the parent chart and title.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Sales by region", title(activity));
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheShownChartAsAnImage() throws Exception {
        FullScreenActivity activity = maximize("bob@insight.example", 1, "Sales by region");
        // Write permission and mounted storage are set before the share button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.btn_share).performClick();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The image is handed on by a content URI.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aChildAnsweringWithAnErrorShowsTheErrorView() throws Exception {
        FullScreenActivity activity = maximize("alice@insight.example", 2, "Units by region");
        PieChart pie = activity.findViewById(R.id.chart_pie);
        // A tap at the centre of the pie lands on a slice and asks for that slice's child chart.
        DashboardPageTest.tap(pie, pie.getWidth() / 2f, pie.getHeight() / 2f);
        Backend.waitFor(() -> activity.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        // The child's error text and title are shown, and back stays visible so the user can
        // return.
        assertEquals("The data source stock is not available.", ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());
        assertEquals("Stock of the region", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_back).getVisibility());
    }
}
