/*
 * Checks the rules the dashboard cards rest on. DashboardItemRepositoryImpl splits comma-separated
 * chart fields, pairs them and validates them, and drops link columns from shared table rows.
 * DynamicTableListItemAdapter pages and filters rows inside a FullScreenActivity built fresh for
 * each table test. Utility's pull-to-refresh timers are measured against the current time, and
 * DashboardRepositoryImpl turns the RES-CODE and MSG response headers into error strings. Items
 * are built from JSON with Gson, so each input is written as the server would send it.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.R;
import com.calnevio.insight.adapter.DynamicTableListItemAdapter;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.model.ChartData;
import com.calnevio.insight.model.DoubleChartData;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.TableProperty;
import com.calnevio.insight.repo.DashboardItemRepositoryImpl;
import com.calnevio.insight.repo.DashboardRepositoryImpl;
import com.calnevio.insight.ui.activity.FullScreenActivity;
import com.calnevio.insight.utils.Utility;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import retrofit2.Response;

/** The rules the dashboard cards rest on. */
@RunWith(InsightTestRunner.class)
public class DashboardRulesTest {

    private final DashboardItemRepositoryImpl repository = new DashboardItemRepositoryImpl();

    private static DashboardItem item(String json) {
        return new Gson().fromJson(json, DashboardItem.class);
    }

    @Test
    public void chartFieldsAreSplitPairedAndValidated() {
        // value lists two numbers for three captions, yet the value array still has three entries,
        // one per label, and the bar data still counts as valid.
        ChartData bar = repository.createDataForBarChart(item("{\"type\":\"BAR_CHART\",\"chartData\":{\"caption\":\"North,South,East\","
                + "\"value\":\"10,20\",\"color\":\"#111111\",\"childNode\":\"C,C,C\",\"__param\":\"North,South,East\"}}"));
        assertArrayEquals(new String[]{"North", "South", "East"}, bar.getLabel());
        assertEquals(3, bar.getValue().length);
        // getValueFromArray returns the element at the index; an out-of-range index such as -1
        // gives an empty result instead of throwing.
        assertEquals("South", Utility.getValueFromArray(bar.getParam(), 1));
        assertEquals("", Utility.getValueFromArray(bar.getParam(), -1));
        assertTrue(repository.isBarChartDataValid(bar));
        // This pie item has captions and values but no color, and the pie check rejects it.
        assertFalse(repository.isPieChartDataValid(repository.createDataForPieChart(
                item("{\"type\":\"PIE_CHART\",\"chartData\":{\"caption\":\"A,B\",\"value\":\"1,2\"}}"))));

        DoubleChartData line = repository.createDataForLineChart(item("{\"type\":\"LINE_CHART\",\"chartData\":{\"label\":\"Mon,Tue\","
                + "\"value\":\"1,2\",\"value2\":\"3,4\",\"color\":\"#111111\"}}"));
        assertTrue(repository.isLineChartDataValid(line));
        assertArrayEquals(new String[]{"3", "4"}, line.getValue2());

        // value has a blank middle entry and value2 a blank last one. The chart's first data set
        // drops its blank, leaving 2 of its 3 entries, as the check below shows.
        DoubleChartData multi = repository.createDataForMultiAxisBarChart(item("{\"type\":\"BAR_CHART_MULTIAXIS\",\"chartData\":{"
                + "\"label\":\"A,B,C\",\"value\":\"10,,30\",\"value2\":\"5,6,\",\"color\":\"#111111\",\"color2\":\"#222222\"}}"));
        assertTrue(repository.isMultiAxisBarChartDataValid(multi));
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication(), null);
        repository.createMultiAxisBarChartWithoutClickEvent(multi, chart);
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void sharedTableRowsDropTheLinkColumns() {
        // The next_obj_id and __param keys are left out. The first row is the header built from
        // the remaining keys, followed by one row of values.
        List<String[]> rows = repository.createListForShare(item("{\"type\":\"LIST\",\"listData\":[{\"team\":\"Support\","
                + "\"hours\":\"26\",\"next_obj_id\":\"X\",\"__param\":\"Support\"}]}"));
        assertArrayEquals(new String[]{"team", "hours"}, rows.get(0));
        assertArrayEquals(new String[]{"Support", "26"}, rows.get(1));
    }

    /**
     * Five rows per page over the team and hours columns, with paging on; shared by the table
     * tests.
     */
    private static final TableProperty TEAM_AND_HOURS = new Gson().fromJson(
            "{\"columns\":\"team,hours\",\"limitPerPage\":5,\"pageable\":true}", TableProperty.class);

    /** A full screen showing a table of 12 rows in this adapter's hands. */
    private static RecyclerView table(List<List<String>> header, TableProperty property) {
        // Each table starts from Backend.newProcess() and has a base URL saved in prefs before
        // FullScreenActivity is built.
        Backend.newProcess();
        new Utility(RuntimeEnvironment.getApplication()).putStringInPref("ossInsightBaseUrl", "https://backend.example/");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        RecyclerView table = activity.findViewById(R.id.rcv_dynamic_table_with_scroll);
        // The table is shown and the chart area hidden, so the list has room to lay out its rows.
        table.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ll_chart).setVisibility(View.GONE);
        table.setLayoutManager(new LinearLayoutManager(activity));
        List<List<String>> rows = new ArrayList<>();
        String[] teams = {"Support", "Billing", "Network"};
        // Twelve rows cycle through the three teams, so Support holds rows 0, 3, 6 and 9, which
        // gives four matches for "sup".
        for (int i = 0; i < 12; i++) {
            rows.add(Arrays.asList(teams[i % 3], String.valueOf(i)));
        }
        table.setAdapter(new DynamicTableListItemAdapter(activity, rows, header, property, false));
        return table;
    }

    /** Opens the footer's filter and confirms it; a null column keeps the one the dialog offers. */
    private static void filter(RecyclerView table, String column, String text) {
        // The search button sits in the footer, the adapter's last item.
        footer(table).findViewById(R.id.img_search).performClick();
        android.app.Dialog filter = Backend.dialogWith(R.id.til_search_text);
        // A null column leaves the column field as the dialog filled it.
        if (column != null) {
            ((AutoCompleteTextView) ((TextInputLayout) filter.findViewById(R.id.column_name_menu)).getEditText()).setText(column, false);
        }
        ((TextInputLayout) filter.findViewById(R.id.til_search_text)).getEditText().setText(text);
        filter.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void tablePagesAndFiltersItsRows() {
        RecyclerView table = table(List.of(Arrays.asList("team", "hours")), TEAM_AND_HOURS);
        // The adapter holds the page's rows plus two more items: 5 rows give 7. The last of the
        // two is the footer with the paging buttons.
        assertEquals(5 + 2, table.getAdapter().getItemCount());

        footer(table).findViewById(R.id.img_last_page).performClick();
        // The last page of 12 rows at 5 per page holds 12 − 10 = 2 rows, plus the two extra items.
        assertEquals(2 + 2, table.getAdapter().getItemCount());

        filter(table, "team", "sup");
        // Filtering "sup" on team finds the four Support rows, so matching ignores case.
        assertEquals(4 + 2, table.getAdapter().getItemCount());
    }

    @Test
    public void aFilterColumnMissingFromTheHeaderFindsNoRows() {
        String noData = RuntimeEnvironment.getApplication().getString(R.string.table_no_data);
        RecyclerView table = table(List.of(Arrays.asList("team", "hours")), TEAM_AND_HOURS);
        // "Team" differs in case from the header's "team", so the column is not found. A toast
        // appears and the table keeps its first page of 5 + 2 items.
        filter(table, "Team", "sup");
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
        assertEquals(5 + 2, table.getAdapter().getItemCount());

        ShadowToast.reset();
        // An empty header here, and a null table property next, both end in the same no-data
        // toast.
        filter(table(List.of(), TEAM_AND_HOURS), null, "sup");
        assertEquals(noData, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        filter(table(List.of(Arrays.asList("team", "hours")), null), null, "sup");
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
    }

    private static View footer(RecyclerView table) {
        // Scrolling to the last position and waiting for its holder makes sure the footer is bound
        // before its view is returned.
        int last = table.getAdapter().getItemCount() - 1;
        table.scrollToPosition(last);
        Backend.waitFor(() -> table.findViewHolderForAdapterPosition(table.getAdapter().getItemCount() - 1) != null);
        return table.findViewHolderForAdapterPosition(table.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void pullToRefreshWaitsThirtySecondsAndAsksUntilFiveMinutes() {
        // The timers count back from now: 29 s ago is too soon and 31 s ago is enough; 25 s ago
        // leaves 5 s to wait; and the five-minute check flips between 299 s and 301 s.
        long now = System.currentTimeMillis();
        assertFalse(Utility.isThirtySecondElapsed(now - 29_000));
        assertTrue(Utility.isThirtySecondElapsed(now - 31_000));
        assertEquals(5, Utility.timeRemainingUntilThirtySecond(now - 25_000));
        assertFalse(Utility.isFiveMinutesElapsed(now - 299_000));
        assertTrue(Utility.isFiveMinutesElapsed(now - 301_000));
    }

    private static Response<com.calnevio.insight.model.response.DashboardResponse> answer(int code, String resCode, String msg) {
        // Builds a successful Retrofit response with a null body. Its raw OkHttp response carries
        // the RES-CODE header and, when msg is given, an MSG header.
        okhttp3.Response.Builder raw = new okhttp3.Response.Builder().code(code).message("stand-in").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("https://backend.example/").build()).header("RES-CODE", resCode);
        if (msg != null) {
            raw.header("MSG", msg);
        }
        return Response.success(null, raw.build());
    }

    @Test
    public void serverSignalsAskForANewTokenOrEndTheSession() {
        // The repository is built with null, since only processDashboardDataResponse and its live
        // data are used here.
        DashboardRepositoryImpl repository = new DashboardRepositoryImpl(null);
        // RES-CODE -777 gives the refresh-token marker. -99 gives the logout marker followed by
        // the MSG text. Code 0 with no MSG gives the generic "Error Occurred".
        repository.processDashboardDataResponse(answer(204, "-777", null));
        assertEquals("[REFRESH-TOKEN]", ((ApiResponse) repository.getResponseLiveData().getValue()).getError());
        repository.processDashboardDataResponse(answer(202, "-99", "Session ended."));
        assertEquals("[LOGOUT]Session ended.", ((ApiResponse) repository.getResponseLiveData().getValue()).getError());
        repository.processDashboardDataResponse(answer(202, "0", null));
        assertEquals("Error Occurred", ((ApiResponse) repository.getResponseLiveData().getValue()).getError());
    }
}
