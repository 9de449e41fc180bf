/*
 * Declares how a DashboardItem becomes dashboard widgets: bar, pie, line and multi-axis bar
 * charts, info boxes, lists, JSON and HTML blocks and round widgets. Each of the four chart kinds
 * follows one shape: a createDataFor method extracts a ChartData or DoubleChartData from the item,
 * an is...Valid check takes that same object, and two builders draw it either onto a bare chart
 * view or into a list row. The row builders also receive the row's DashboardListItemBinding, its
 * adapter position and the DashboardViewModel. Info-dialog methods reuse the extracted data and
 * report share requests through the adapter's OnInfoBtnShareClickListener.
 */
package com.calnevio.insight.repo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.adapter.DashboardItemListAdapter;
import com.calnevio.insight.adapter.DynamicTableListItemAdapter;
import com.calnevio.insight.databinding.DashboardListItemBinding;
import com.calnevio.insight.model.ChartData;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.DataValidationHolder;
import com.calnevio.insight.model.DoubleChartData;
import com.calnevio.insight.model.ListData;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.viewmodel.DashboardViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

public interface DashboardItemRepository {

    /**
     * Bar and pie use ChartData while line and multi-axis bar use DoubleChartData, so extracted
     * data can feed only the builders, validators and dialogs typed for its family.
     */
    ChartData createDataForBarChart(DashboardItem item);

    /**
     * The variant without click events takes only the target chart view, with no binding, position
     * or view model to route taps to.
     */
    void createBarChartWithoutClickEvent(ChartData barChartData, BarChart barChart);

    /**
     * The click variant gets the row binding, its adapter position and the DashboardViewModel,
     * which together identify which dashboard row a tap belongs to.
     */
    void createBarChartWithClickEvent(ChartData barChartData, Context context, DashboardListItemBinding itemBinding,
                                      int position, DashboardViewModel dashboardViewModel);

    ChartData createDataForPieChart(DashboardItem item);

    void createPieChartWithoutClickEvent(ChartData pieChartData, PieChart pieChart);

    void createPieChartWithClickEvent(ChartData pieChartData, Context context, DashboardListItemBinding itemBinding,
                                      int position, DashboardViewModel dashboardViewModel);

    DoubleChartData createDataForLineChart(DashboardItem item);

    void createLineChartWithoutClickEvent(DoubleChartData lineChartData, LineChart lineChart);

    void createLineChartWithClickEvent(DoubleChartData lineChartData, Context context,
                                       DashboardListItemBinding itemBinding, int position,
                                       DashboardViewModel dashboardViewModel);

    DoubleChartData createDataForMultiAxisBarChart(DashboardItem item);

    void createMultiAxisBarChartWithoutClickEvent(DoubleChartData doubleChartData, BarChart barChart);

    void createMultiAxisBarChartWithClickEvent(DoubleChartData doubleChartData, Context context,
                                               DashboardListItemBinding itemBinding, int position,
                                               DashboardViewModel dashboardViewModel);

    /**
     * Info boxes, JSON, HTML and round widgets have no intermediate data object; their methods
     * take the item and the row binding directly and return nothing.
     */
    void createDataForInfoBox(DashboardItem item, DashboardListItemBinding itemBinding, Context context);

    ListData createDataForList(DashboardItem item);

    /**
     * Unlike the row builders, this returns the DynamicTableListItemAdapter it attaches to the
     * RecyclerView, so the caller keeps a handle on it.
     */
    DynamicTableListItemAdapter createFullScreenList(ListData listData, RecyclerView recyclerView,
                                                     Context context);

    void createListForDashboardFragment(ListData listData, Context context, DashboardListItemBinding itemBinding,
                                        int position, DashboardViewModel dashboardViewModel);

    /**
     * Lists have no is...Valid check; this decision is made from the ListData alone.
     */
    boolean shouldShowInfoOptionForList(ListData listData);

    void createDataForJSONData(DashboardItem item, DashboardListItemBinding itemBinding);

    void createDataForHTMLData(DashboardItem item, DashboardListItemBinding itemBinding);

    void createDataForRoundWidgetAndInfo(Context context, DashboardItem item,
                                         DashboardListItemBinding itemBinding, int position,
                                         DashboardViewModel dashboardViewModel);

    void createInfoDialogForMultiAxisBarChart(DoubleChartData multiAxisBarChartData, Context context,
                                              final DashboardItemListAdapter.OnInfoBtnShareClickListener listener);

    void createInfoDialogForBarChart(ChartData barChartData, Context context,
                                     final DashboardItemListAdapter.OnInfoBtnShareClickListener listener);

    void createInfoDialogForLineChart(DoubleChartData lineChartData, Context context,
                                      final DashboardItemListAdapter.OnInfoBtnShareClickListener listener);

    void createInfoDialogForPieChart(ChartData pieChartData, Context context,
                                     final DashboardItemListAdapter.OnInfoBtnShareClickListener listener);

    void createInfoDialogForList(ListData listData, Context context,
                                 final DashboardItemListAdapter.OnInfoBtnShareClickListener listener);

    boolean isLineChartDataValid(DoubleChartData lineChartData);

    boolean isBarChartDataValid(ChartData barChartData);

    boolean isPieChartDataValid(ChartData pieChartData);

    boolean isMultiAxisBarChartDataValid(DoubleChartData multiAxisBarChartData);

    /**
     * Works on the raw DashboardItem, before any chart data has been extracted.
     */
    boolean isTimeLineExist(DashboardItem item);

    List<String[]> createListForShare(DashboardItem item);

    /**
     * Needs only the messages and a Context, so it can run without a list row binding.
     */
    void showMessageForNoChild(String[] messages, Context context);

    /**
     * Takes the DashboardItemInfo that DashboardRepositoryImpl fills with loading flags and the
     * server response, and reports the outcome as a DataValidationHolder.
     */
    DataValidationHolder shouldShowException(DashboardItemInfo dboardItemInfo);
}
