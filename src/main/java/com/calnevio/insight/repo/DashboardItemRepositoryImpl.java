/*
 * Turns dashboard items into chart, widget, list and info-dialog views, and decides which display
 * state an item should get. For each widget kind, a createDataFor… method copies the item's
 * chartData map into a model (ChartData, DoubleChartData, RoundWidgetData, InfoBoxData or
 * ListData), mostly padding label and value arrays to equal length. A matching is…Valid check
 * tests the model, and a private create…Chart method sets up an MPAndroidChart view from it. Bar,
 * multi-axis bar and line charts store the y of each single tap in the chart view's tag; when a
 * value is selected, the click handler compares that y with the highlight to decide whether to
 * drill down. A drill-down puts the card binding into a loading state and asks DashboardViewModel
 * for the child item, and every info button opens one shared table dialog.
 */
package com.calnevio.insight.repo;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.adapter.DashboardItemListAdapter;
import com.calnevio.insight.adapter.DataTableItemListAdapter;
import com.calnevio.insight.adapter.DynamicTableListItemAdapter;
import com.calnevio.insight.databinding.AlertDialogDataTableBinding;
import com.calnevio.insight.databinding.DashboardListItemBinding;
import com.calnevio.insight.model.ChartData;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.DataValidationHolder;
import com.calnevio.insight.model.DoubleChartData;
import com.calnevio.insight.model.InfoBoxData;
import com.calnevio.insight.model.InfoBoxProperty;
import com.calnevio.insight.model.ListData;
import com.calnevio.insight.model.RoundInfoProperty;
import com.calnevio.insight.model.RoundWidgetData;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.TableProperty;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.DashboardViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Keeps no instance state: the only shared data is the three static text sizes, and per-chart tap
 * state lives in each chart view's tag. Because the Lombok-generated equals compares no fields,
 * any two instances are equal.
 */
@EqualsAndHashCode
@ToString
public class DashboardItemRepositoryImpl implements DashboardItemRepository {
    /**
     * X-axis label text size for bar, multi-axis bar and line charts; being static, it is shared
     * by every instance.
     */
    private static float BAR_CHART_LABEL_TEXT_SIZE = 14f;
    /**
     * Value-label text size for pie slices, single bar sets and line sets; multi-axis bar sets use
     * a fixed 10f instead.
     */
    private static float CHART_TEXT_SIZE = 14f;
    /**
     * Legend text size, applied only to pie charts; bar and multi-axis legends set 12f directly.
     */
    private static float LEGEND_TEXT_SIZE = 10f;


    /**
     * Needs no setup, since every method works only on its arguments and the static sizes.
     */
    public DashboardItemRepositoryImpl() {

    }

    /**
     * Passes the item's timeline-filter flag through unchanged; the item must be non-null.
     */
    @Override
    public boolean isTimeLineExist(DashboardItem dashboardItem) {
        return dashboardItem.isHasTimeLineFilter();
    }

    /**
     * Builds a pie model from the item's chartData map. Only title, type and objId are filled
     * unless color is present and non-empty and value and caption exist. Note the swap: the map's
     * caption entry becomes the slice labels (setLabel) and its label entry is stored as caption.
     * Every array-valued entry goes through Utility.getValues, and legend is kept as a plain
     * string with null turned into "".
     */
    @Override
    public ChartData createDataForPieChart(DashboardItem dashboardItem) {
        ChartData chartData = new ChartData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());
        Map<String, String> map = dashboardItem.getChartData();

        if (map != null && map.get("color") != null && !map.get("color").equals("") && map.get("value") != null && map.get("caption") != null) {
            chartData.setColor(Utility.getValues(map.get("color")));
            chartData.setLegend(Utility.nullToEmptyString(map.get("legend")));
            chartData.setCaption(Utility.getValues(map.get("label")));
            chartData.setParam(Utility.getValues(map.get("__param")));
            chartData.setLabel(Utility.getValues(map.get("caption")));
            chartData.setValue(Utility.getValues(map.get("value")));
            chartData.setChildNode(Utility.getValues(map.get("childNode")));
            chartData.setParam2(Utility.getValues(map.get("__param2")));
            chartData.setHelp(Utility.getValues(map.get("help")));
            // Pads whichever of labels and values is shorter, so each slice has both. Extra labels
            // get value "0" and extra values get label "". Example: labels {"A","B","C"} with
            // values {"7"} become values {"7","0","0"}; values {"1","2"} with labels {"A"} become
            // labels {"A",""}. The padding is skipped when either array is null or empty.
            if (chartData.getValue() != null && chartData.getLabel() != null && chartData.getValue().length > 0 && chartData.getLabel().length > 0) {
                if (chartData.getLabel().length > chartData.getValue().length) {
                    String[] newValues = new String[chartData.getLabel().length];
                    for (int i = 0; i < chartData.getValue().length; i++) {
                        newValues[i] = chartData.getValue()[i];
                    }
                    for (int i = chartData.getValue().length; i < chartData.getLabel().length; i++) {
                        newValues[i] = "0";
                    }
                    chartData.setValue(newValues);
                } else if (chartData.getValue().length > chartData.getLabel().length) {
                    String[] newValues = new String[chartData.getValue().length];
                    for (int i = 0; i < chartData.getLabel().length; i++) {
                        newValues[i] = chartData.getLabel()[i];
                    }
                    for (int i = chartData.getLabel().length; i < chartData.getValue().length; i++) {
                        newValues[i] = "";
                    }
                    chartData.setLabel(newValues);
                }
            }
        }
        return chartData;
    }

    /**
     * True only when labels, values and colors all exist and are non-empty and labels match values
     * in count. The colour count is not compared, because slice colours are reused when there are
     * fewer colours than slices. On a model from createDataForPieChart, the length test holds
     * whenever the earlier tests do, so a false result means a missing or empty array.
     */
    @Override
    public boolean isPieChartDataValid(ChartData chartData) {
        return chartData.getLabel() != null
                && chartData.getValue() != null
                && chartData.getColor() != null
                && chartData.getLabel().length > 0
                && chartData.getValue().length > 0
                && chartData.getColor().length > 0
                && chartData.getValue().length == chartData.getLabel().length;
    }

    /**
     * Opens the shared table dialog with a single value column (values2 is null), pairing each
     * slice label with its value, help text and the chart title for sharing.
     */
    @Override
    public void createInfoDialogForPieChart(ChartData chartData, Context applicationContext,DashboardItemListAdapter.OnInfoBtnShareClickListener onInfoBtnShareClickListener) {
        createDataTableAlertDialog(applicationContext, chartData.getLabel(), chartData.getValue(),null, chartData.getHelp(),onInfoBtnShareClickListener,chartData.getTitle());
    }

    /**
     * Draws the pie with values inside the slices and wires slice selection to a drill-down.
     * Unlike the bar and line charts, no tap position is checked, so every selection attempts the
     * drill-down. The legend text turns blue when any child nodes exist and black otherwise, which
     * requires getChildNode() to be non-null.
     */
    @Override
    public void createPieChartWithClickEvent(ChartData chartData, Context context, DashboardListItemBinding dashboardListItem, int position, DashboardViewModel dashboardViewModel) {

        PieChart pieChart = createPieChart(dashboardListItem.chartPie, chartData, true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // For a pie, the highlight x is the slice's entry index. It picks the matching
                    // entries from the childNode, __param and __param2 arrays, and any failure is
                    // swallowed by the catch.
                    int index = (int) h.getX();
                    getDataForDashboardInsideItemReq(context, index, chartData.getChildNode(), chartData.getParam(), chartData.getParam2(), dashboardListItem, dashboardViewModel, position);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The legend is coloured here, after createPieChart has configured it, so the colour is
        // not overwritten.
        Legend l = pieChart.getLegend();
        if (chartData.getChildNode().length > 0) {
            l.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            l.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        pieChart.invalidate();
    }

    /**
     * Draws a pie without drill-down, with values outside the slices, each labelled "label:
     * amount". It replaces the model's values with the result of
     * Utility.processValueForDuplication and keeps the originals in oldValues, so after this call
     * chartData.getValue() returns the processed array.
     */
    @Override
    public void createPieChartWithoutClickEvent(ChartData chartData, PieChart pieChart) {
        String[] oldValues = chartData.getValue();
        chartData.setValue(Utility.processValueForDuplication(chartData.getValue()));
        PieChart mPieChart = createPieChart(pieChart, chartData, false);
        // Replaces the default formatter set in createPieChart. It finds the drawn slice value in
        // the processed array with Utility.findIndex, then prints the label at that position
        // followed by the original amount from oldValues.
        mPieChart.getData().getDataSet().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    String text = "";
                    int correctIndex = Utility.findIndex(chartData.getValue(), value);
                    // The label prefix is added only when the index was found and also falls
                    // inside the label array; otherwise only the amount is shown.
                    if (correctIndex != -1 && correctIndex < chartData.getLabel().length) {
                        text += chartData.getLabel()[correctIndex] + ": ";
                    }
                    // If findIndex returns -1, reading oldValues[-1] throws, and the catch falls
                    // back to formatting the drawn float alone; a non-numeric original value also
                    // ends up in that fallback.
                    return text + Utility.convertTotalInvestmentToString(Double.valueOf(oldValues[correctIndex]));
                } catch (Exception ignored) {
                    return Utility.convertTotalInvestmentToString(value);
                }
            }
        });
        // Redraws so the replacement formatter is used.
        mPieChart.invalidate();
    }

    /**
     * Fills the same fields from the same keys under the same guard as the pie builder, with
     * caption feeding the bar labels. Unlike the pie version, the padding below runs without first
     * checking the arrays for null, so inside the guard it relies on Utility.getValues returning
     * arrays for both caption and value.
     */
    @Override
    public ChartData createDataForBarChart(DashboardItem dashboardItem) {
        ChartData chartData = new ChartData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());

        Map<String, String> map = dashboardItem.getChartData();
        if (map != null && map.get("color") != null && !map.get("color").equals("") && map.get("value") != null && map.get("caption") != null) {
            chartData.setColor(Utility.getValues(map.get("color")));
            chartData.setLegend(Utility.nullToEmptyString(map.get("legend")));
            chartData.setCaption(Utility.getValues(map.get("label")));
            chartData.setParam(Utility.getValues(map.get("__param")));
            chartData.setLabel(Utility.getValues(map.get("caption")));
            chartData.setValue(Utility.getValues(map.get("value")));
            chartData.setChildNode(Utility.getValues(map.get("childNode")));
            chartData.setParam2(Utility.getValues(map.get("__param2")));
            chartData.setHelp(Utility.getValues(map.get("help")));

            // Brings labels and values to the same length. Example: values {"5","6","7"} with
            // labels {"Jan"} become labels {"Jan","",""}; labels {"a","b"} with values {"9"}
            // become values {"9","0"}.
            if (chartData.getValue().length > chartData.getLabel().length) {
                String[] newLabels = new String[chartData.getValue().length];
                for (int i = 0; i < chartData.getLabel().length; i++) {
                    newLabels[i] = chartData.getLabel()[i];
                }
                for (int i = chartData.getLabel().length; i < chartData.getValue().length; i++) {
                    newLabels[i] = "";
                }
                chartData.setLabel(newLabels);
            } else if (chartData.getLabel().length > chartData.getValue().length) {
                String[] newValue = new String[chartData.getLabel().length];
                for (int i = 0; i < chartData.getValue().length; i++) {
                    newValue[i] = chartData.getValue()[i];
                }
                for (int i = chartData.getValue().length; i < chartData.getLabel().length; i++) {
                    newValue[i] = "0";
                }
                chartData.setValue(newValue);
            }
        }

        return chartData;
    }

    /**
     * Same rule as the pie check: all three arrays must be present and non-empty, and labels must
     * match values in count.
     */
    @Override
    public boolean isBarChartDataValid(ChartData chartData) {
        return chartData.getLabel() != null
                && chartData.getValue() != null
                && chartData.getColor() != null
                && chartData.getLabel().length > 0
                && chartData.getValue().length > 0
                && chartData.getColor().length > 0
                && chartData.getLabel().length == chartData.getValue().length;
    }

    /**
     * Opens the shared table dialog with one value column per bar label.
     */
    @Override
    public void createInfoDialogForBarChart(ChartData chartData, Context applicationContext,DashboardItemListAdapter.OnInfoBtnShareClickListener onInfoBtnShareClickListener) {
        createDataTableAlertDialog(applicationContext, chartData.getLabel(), chartData.getValue(),null, chartData.getHelp(),onInfoBtnShareClickListener,chartData.getTitle());
    }

    /**
     * Draws a single-series bar chart whose bars drill down when tapped. A selection counts only
     * if the last recorded tap landed at or below the value's y pixel. The x-axis labels turn blue
     * when child nodes exist and black otherwise.
     */
    @Override
    public void createBarChartWithClickEvent(ChartData chartData, Context context, DashboardListItemBinding dashboardListItem, int position, DashboardViewModel dashboardViewModel) {
        BarChart barChart = createBarChart(dashboardListItem.chartBar, chartData);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // The tag holds the y of the most recent single tap, stored by the gesture
                    // listener installed in createBarChart. If no tap has been recorded, the tag
                    // is not a Float, so the cast or unboxing throws and the catch drops the
                    // selection.
                    float dy = (float) barChart.getTag();
                    // Screen y grows downward, so the drill-down runs only when the tap was at or
                    // below the highlighted value's pixel y. Example: with the value at y pixel
                    // 120, a tap at y 300 proceeds, while a tap at y 80 (the empty space above the
                    // bar) is ignored.
                    if (h.getYPx() <= dy) {
                        // Bars are created at x equal to their position in the value array, so the
                        // entry x selects the same position in childNode, __param and __param2.
                        int index = (int) e.getX();
                        getDataForDashboardInsideItemReq(context, index, chartData.getChildNode(), chartData.getParam(), chartData.getParam2(), dashboardListItem, dashboardViewModel, position);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = barChart.getXAxis();
        if (chartData.getChildNode().length > 0) {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        barChart.invalidate();
    }

    /**
     * Draws the bar chart with no selection listener. Taps still update the tag, but nothing reads
     * it.
     */
    @Override
    public void createBarChartWithoutClickEvent(ChartData chartData, BarChart barChart) {
        createBarChart(barChart, chartData).invalidate();
    }




    /**
     * Builds a two-series bar model. It requires non-empty color, color2, value and label entries,
     * so a missing second colour leaves only title, type and objId set. Colours and captions are
     * kept as single strings rather than arrays, multiAxis is parsed with Utility.parseBoolean,
     * and no padding is done, which leaves length agreement to isMultiAxisBarChartDataValid.
     */
    @Override
    public DoubleChartData createDataForMultiAxisBarChart(DashboardItem dashboardItem) {
        DoubleChartData chartData = new DoubleChartData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());
        Map<String, String> map = dashboardItem.getChartData();
        if (map != null && map.get("color") != null && !map.get("color").equals("") && map.get("color2") != null && !map.get("color2").equals("") && map.get("value") != null && !map.get("value").equals("") && map.get("label") != null && !map.get("label").equals("")) {
            chartData.setColor(map.get("color"));
            chartData.setColor2(map.get("color2"));
            chartData.setLegend(Utility.nullToEmptyString(map.get("legend")));
            chartData.setCaption(map.get("caption"));
            chartData.setCaption2(map.get("caption2"));
            chartData.setParam(Utility.getValues(map.get("__param")));
            chartData.setLabel(Utility.getValues(map.get("label")));
            chartData.setValue(Utility.getValues(map.get("value")));
            chartData.setValue2(Utility.getValues(map.get("value2")));
            chartData.setChildNode(Utility.getValues(map.get("childNode")));
            chartData.setParam2(Utility.getValues(map.get("__param2")));
            chartData.setHelp(Utility.getValues(map.get("help")));
            chartData.setMultiAxis(Utility.parseBoolean(map.get("multiAxis")));
        }
        return chartData;
    }

    /**
     * Both value series must exist, be non-empty and have equal counts, because
     * createMultiAxisBarChart reads value2[i] for every i of the first series. The label count is
     * not compared: the x-axis formatter returns "" for positions that have no label.
     */
    @Override
    public boolean isMultiAxisBarChartDataValid(DoubleChartData chartData) {
        return chartData.getLabel() != null
                && chartData.getValue() != null
                && chartData.getValue2() != null
                && chartData.getColor() != null
                && chartData.getColor2() != null
                && chartData.getLabel().length > 0
                && chartData.getValue().length > 0
                && chartData.getValue2().length > 0
                && chartData.getValue().length == chartData.getValue2().length;
    }

    /**
     * Opens the table dialog with two value columns headed "Value 1" and "Value 2".
     */
    @Override
    public void createInfoDialogForMultiAxisBarChart(DoubleChartData chartData, Context applicationContext,DashboardItemListAdapter.OnInfoBtnShareClickListener onInfoBtnShareClickListener) {
        createDataTableAlertDialog(applicationContext, chartData.getLabel(), chartData.getValue(), chartData.getValue2(), chartData.getHelp(),onInfoBtnShareClickListener,chartData.getTitle());
    }

    /**
     * Draws grouped bars for two series with the same tap gate as the single bar chart. The tapped
     * bar is mapped back to an index by comparing values, not by its x.
     */
    @Override
    public void createMultiAxisBarChartWithClickEvent(DoubleChartData doubleChartData, Context context, DashboardListItemBinding dashboardListItem, int position, DashboardViewModel viewModel) {
        BarChart barChart = createMultiAxisBarChart(dashboardListItem.chartMultiAxisBar, doubleChartData);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    float dy = (float) barChart.getTag();
                    if (h.getYPx() <= dy) {
                        String[] values = doubleChartData.getValue();
                        String[] values2 = doubleChartData.getValue2();
                        // Searches the first series for a value equal to the entry's y, with no
                        // early exit, so the last match wins: values {"5","3","5"} and a tapped 5
                        // give index 2. The second series is searched the same way only if nothing
                        // matched in the first.
                        int index = -1;
                        for (int i = 0; i < values.length; i++) {
                            if (e.getY() == Utility.parseFloat(values[i])) {
                                index = i;
                            }
                        }
                        if (index == -1) {
                            for (int i = 0; i < values2.length; i++) {
                                if (e.getY() == Utility.parseFloat(values2[i])) {
                                    index = i;
                                }
                            }
                        }
                        // When neither series matches, index -1 is passed to
                        // getDataForDashboardInsideItemReq.
                        getDataForDashboardInsideItemReq(context, index, doubleChartData.getChildNode(), doubleChartData.getParam(), doubleChartData.getParam2(), dashboardListItem, viewModel, position);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Colours the x-axis labels blue when any child nodes exist, marking the chart as
        // drillable, and black otherwise.
        XAxis xAxis = barChart.getXAxis();
        if (doubleChartData.getChildNode().length > 0) {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        barChart.invalidate();
    }

    /**
     * Draws the grouped bars with no selection listener.
     */
    @Override
    public void createMultiAxisBarChartWithoutClickEvent(DoubleChartData chartData, BarChart barChart) {
        createMultiAxisBarChart(barChart, chartData).invalidate();
    }

    /**
     * Builds a line model. The guard needs only color, value and label, so color2, caption2 and
     * value2 may be absent. Labels come from the label entry here, not from caption as for pie and
     * bar charts.
     */
    @Override
    public DoubleChartData createDataForLineChart(DashboardItem dashboardItem) {
        DoubleChartData chartData = new DoubleChartData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());

        Map<String, String> map = dashboardItem.getChartData();
        if (map != null && map.get("color") != null && !map.get("color").equals("") && map.get("value") != null && map.get("label") != null) {
            chartData.setColor(map.get("color"));
            chartData.setColor2(map.get("color2"));
            chartData.setLegend(Utility.nullToEmptyString(map.get("legend")));
            chartData.setCaption(map.get("caption"));
            chartData.setCaption2(map.get("caption2"));
            chartData.setParam(Utility.getValues(map.get("__param")));
            chartData.setLabel(Utility.getValues(map.get("label")));
            chartData.setValue(Utility.getValues(map.get("value")));
            chartData.setValue2(Utility.getValues(map.get("value2")));
            chartData.setChildNode(Utility.getValues(map.get("childNode")));
            chartData.setParam2(Utility.getValues(map.get("__param2")));
            chartData.setHelp(Utility.getValues(map.get("help")));

            // Aligns the first series with the labels: shorter values are padded with "0" and
            // shorter labels with "". Example: labels {"a","b","c"} with values {"4"} give values
            // {"4","0","0"}.
            if (chartData.getLabel().length > chartData.getValue().length) {
                String[] newValues = new String[chartData.getLabel().length];
                for (int i = 0; i < chartData.getValue().length; i++) {
                    newValues[i] = chartData.getValue()[i];
                }
                for (int i = chartData.getValue().length; i < chartData.getLabel().length; i++) {
                    newValues[i] = "0";
                }
                chartData.setValue(newValues);
            } else if (chartData.getValue().length > chartData.getLabel().length) {
                String[] newValues = new String[chartData.getValue().length];
                for (int i = 0; i < chartData.getLabel().length; i++) {
                    newValues[i] = chartData.getLabel()[i];
                }
                for (int i = chartData.getLabel().length; i < chartData.getValue().length; i++) {
                    newValues[i] = "";
                }
                chartData.setLabel(newValues);
            }
            // Then aligns the second series with the labels when it has entries. A shorter value2
            // is padded with "0"; a longer one extends only the labels, with "". Example: labels
            // {"a","b","c"} with value2 {"8"} give value2 {"8","0","0"}.
            if (chartData.getValue2() != null && chartData.getValue2().length > 0) {
                if (chartData.getLabel().length > chartData.getValue2().length) {
                    String[] newValues = new String[chartData.getLabel().length];
                    for (int i = 0; i < chartData.getValue2().length; i++) {
                        newValues[i] = chartData.getValue2()[i];
                    }
                    for (int i = chartData.getValue2().length; i < chartData.getLabel().length; i++) {
                        newValues[i] = "0";
                    }
                    chartData.setValue2(newValues);
                } else if (chartData.getValue2().length > chartData.getLabel().length) {
                    String[] newValues = new String[chartData.getValue2().length];
                    for (int i = 0; i < chartData.getLabel().length; i++) {
                        newValues[i] = chartData.getLabel()[i];
                    }
                    for (int i = chartData.getLabel().length; i < chartData.getValue2().length; i++) {
                        newValues[i] = "";
                    }
                    chartData.setLabel(newValues);
                }
            }
        }

        return chartData;
    }

    /**
     * Checks only the first series. The second is optional: createLineChart draws it only when
     * value2 has entries, and it is not validated here.
     */
    @Override
    public boolean isLineChartDataValid(DoubleChartData chartData) {
        return chartData.getLabel() != null
                && chartData.getValue() != null
                && chartData.getColor() != null
                && chartData.getLabel().length > 0
                && chartData.getValue().length > 0
                && chartData.getLabel().length == chartData.getValue().length;
    }

    /**
     * Passes value2 to the dialog only when it has entries, so a single-line chart gets one value
     * column. value2 must be non-null here.
     */
    @Override
    public void createInfoDialogForLineChart(DoubleChartData chartData, Context applicationContext,DashboardItemListAdapter.OnInfoBtnShareClickListener onInfoBtnShareClickListener) {
        if (chartData.getValue2().length > 0) {
            createDataTableAlertDialog(applicationContext, chartData.getLabel(), chartData.getValue(), chartData.getValue2(), chartData.getHelp(),onInfoBtnShareClickListener,chartData.getTitle());
        } else {
            createDataTableAlertDialog(applicationContext, chartData.getLabel(), chartData.getValue(), null, chartData.getHelp(),onInfoBtnShareClickListener,chartData.getTitle());
        }
    }

    /**
     * Draws the line chart with the same tap gate as the bar charts. Points sit at x equal to
     * their index, so the entry x picks the drill-down arrays' position.
     */
    @Override
    public void createLineChartWithClickEvent(DoubleChartData doubleChartData, Context context, DashboardListItemBinding chartLayout, int position, DashboardViewModel dashboardViewModel) {
        LineChart lineChart = createLineChart(chartLayout.chartLine, doubleChartData);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    float dy = (float) lineChart.getTag();
                    if (h.getYPx() <= dy) {
                        int index = (int) e.getX();
                        // The same position is read from childNode, __param and __param2, so those
                        // arrays must line up with the plotted points.
                        getDataForDashboardInsideItemReq(context, index, doubleChartData.getChildNode(), doubleChartData.getParam(), doubleChartData.getParam2(), chartLayout, dashboardViewModel, position);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = lineChart.getXAxis();
        if (doubleChartData.getChildNode().length > 0) {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        lineChart.invalidate();
    }

    /**
     * Draws the line chart with no selection listener.
     */
    @Override
    public void createLineChartWithoutClickEvent(DoubleChartData chartData, LineChart lineChart) {
        createLineChart(lineChart, chartData).invalidate();
    }

    /**
     * Builds the round widget model and binds it to the card in one step, with no separate
     * validity check. Nothing is bound unless the map has both a value and a label entry. Unlike
     * the chart models, fields stay single strings, with missing child node and params turned into
     * "".
     */
    @Override
    public void createDataForRoundWidgetAndInfo(Context context, DashboardItem dashboardItem, DashboardListItemBinding dashboardListItem, int position, DashboardViewModel dashboardViewModel) {
        RoundWidgetData chartData = new RoundWidgetData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());

        Map<String, String> map = dashboardItem.getChartData();
        if (map != null && map.get("value") != null && map.get("label") != null) {
            chartData.setColor(map.get("color"));
            chartData.setLegend(Utility.nullToEmptyString(map.get("legend")));
            chartData.setCaption(Utility.nullToEmptyString(map.get("caption")));
            chartData.setParam(Utility.nullToEmptyString(map.get("__param")));
            chartData.setLabel(map.get("label"));
            chartData.setValue(map.get("value"));
            chartData.setChildNode(Utility.nullToEmptyString(map.get("childNode")));
            chartData.setParam2(Utility.nullToEmptyString(map.get("__param2")));

            if (!TextUtils.isEmpty(Utility.nullToEmptyString(chartData.getLabel()))) {
                // A numeric label is reformatted with thousand separators and the decimal count
                // named in the item's properties JSON, but only when that JSON asks for
                // separators. Any parse or lookup failure is printed and the label is kept as it
                // came.
                if (Utility.isNumeric(chartData.getLabel())) {
                    if (dashboardItem.getProperties() != null) {
                        try {
                            RoundInfoProperty roundInfoProperty = new Gson().fromJson(dashboardItem.getProperties(), RoundInfoProperty.class);
                            if (roundInfoProperty.getColumnDefinition().getTitle().getThousandSeparator()) {
                                chartData.setLabel(Utility.getThousandSeperatedDecimalString(Double.parseDouble(chartData.getLabel()), roundInfoProperty.getColumnDefinition().getTitle().getDecimal()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Long labels get a smaller font. The second check runs after the first and
                // overrides it: "12,345" (6 chars) gets 56f, "1,234,567" (9 chars) gets 40f, and
                // labels of 4 chars or fewer keep the layout's size.
                if (chartData.getLabel().length() > 4) {
                    dashboardListItem.tvRoundWidgetLabel.setTextSize(56f);
                }
                if (chartData.getLabel().length() > 6) {
                    dashboardListItem.tvRoundWidgetLabel.setTextSize(40f);
                }

                // The label is underlined only when a child node exists, which matches when a tap
                // on the image can actually drill down.
                boolean shouldUnderline = chartData.getChildNode() != null && !chartData.getChildNode().equals("");
                dashboardListItem.tvRoundWidgetLabel.setText(shouldUnderline ? Utility.getUnderLineText(chartData.getLabel()) : chartData.getLabel());
                dashboardListItem.tvRoundWidgetLabel.setSelected(true);
            }
            if (!TextUtils.isEmpty(Utility.nullToEmptyString(chartData.getValue()))) {
                dashboardListItem.tvRoundWidgetValue.setText(chartData.getValue());
            }
            // An empty label or value is shown as "?". Because the checks use nullToEmptyString, a
            // null label or value is treated the same way.
            if (TextUtils.isEmpty(Utility.nullToEmptyString(chartData.getLabel()))) {
                dashboardListItem.tvRoundWidgetLabel.setText("?");
            }
            if (TextUtils.isEmpty(Utility.nullToEmptyString(chartData.getValue()))) {
                dashboardListItem.tvRoundWidgetValue.setText("?");
            }
            // Tapping the image runs the round widget drill-down, which does nothing when the
            // child node is empty.
            dashboardListItem.imgRoundWidget.setOnClickListener(view -> {
                getDataForDashboardInsideItemReqFromRoundWidget(context, chartData, dashboardListItem, dashboardViewModel, position);
            });
        }
    }

    /**
     * Builds and binds an info box. The chartData map is used without a null check, so it must be
     * present. progressBar is parsed only when Utility.isNumeric accepts it, and the value and
     * description are copied as they are.
     */
    @Override
    public void createDataForInfoBox(DashboardItem dashboardItem, DashboardListItemBinding dashboardListItem, Context context) {
        InfoBoxData infoBoxData = new InfoBoxData();
        infoBoxData.setTitle(dashboardItem.getTitle());
        infoBoxData.setType(dashboardItem.getType());
        infoBoxData.setObjId(dashboardItem.getObjId());

        Map<String, String> map = dashboardItem.getChartData();
        infoBoxData.setDescription(map.get("description"));
        infoBoxData.setValue(map.get("value"));
        if (Utility.isNumeric(map.get("progressBar"))) {
            infoBoxData.setProgress(Double.parseDouble(map.get("progressBar")));
        }

        try {
            // The property is stored before the separator check, so the theme still applies when
            // the column-definition lookup throws. If fromJson itself throws, the property stays
            // unset and the value stays unformatted.
            InfoBoxProperty infoBoxProperty = new Gson().fromJson(dashboardItem.getProperties(), InfoBoxProperty.class);
            infoBoxData.setInfoBoxProperty(infoBoxProperty);
            if (Utility.isNumeric(infoBoxData.getValue())) {
                if (infoBoxProperty.getColumnDefinition().getValue().getThousandSeparator()) {
                    infoBoxData.setValue(Utility.getThousandSeperatedDecimalString(Double.parseDouble(infoBoxData.getValue()), infoBoxProperty.getColumnDefinition().getValue().getDecimal()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dashboardListItem.tvInfoValue.setText(infoBoxData.getValue());
        dashboardListItem.tvInfoTitle.setText(infoBoxData.getTitle());
        dashboardListItem.tvInfoDescription.setText(infoBoxData.getDescription());
        // The bar is hidden when progressBar is missing or empty. Otherwise it shows the parsed
        // progress truncated to int, e.g. 42.9 shows as 42. A non-numeric entry shows the bar with
        // the progress left unset by the parse above.
        if (map.get("progressBar") == null) {
            dashboardListItem.pbInfo.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(map.get("progressBar"))) {
            dashboardListItem.pbInfo.setVisibility(View.GONE);
        } else {
            dashboardListItem.pbInfo.setVisibility(View.VISIBLE);
            dashboardListItem.pbInfo.setProgress((int) infoBoxData.getProgress());
        }
        // Each known theme maps to its colour resource. Any other or null theme, or a missing
        // property, leaves the layout's current background.
        if (infoBoxData.getInfoBoxProperty() != null) {
            if ("WARNING".equals(infoBoxData.getInfoBoxProperty().getTheme())) {
                dashboardListItem.llInfoMain.setBackgroundColor(context.getResources().getColor(R.color.colorInfoWarning));
            } else if ("DANGER".equals(infoBoxData.getInfoBoxProperty().getTheme())) {
                dashboardListItem.llInfoMain.setBackgroundColor(context.getResources().getColor(R.color.colorInfoDanger));
            } else if ("PRIMARY".equals(infoBoxData.getInfoBoxProperty().getTheme())) {
                dashboardListItem.llInfoMain.setBackgroundColor(context.getResources().getColor(R.color.colorInfoPrimary));
            } else if ("SUCCESS".equals(infoBoxData.getInfoBoxProperty().getTheme())) {
                dashboardListItem.llInfoMain.setBackgroundColor(context.getResources().getColor(R.color.colorInfoSuccess));
            }
        }
    }

    /**
     * Binds the item's JSON text to the JSON view and expands every node. A null or empty text is
     * skipped, and a bind failure is swallowed, leaving the view as it was.
     */
    @Override
    public void createDataForJSONData(DashboardItem dashboardItem, DashboardListItemBinding dashboardListItem) {
        try {
            if (!Utility.nullToEmptyString(dashboardItem.getJsonData()).equals("")) {
                dashboardListItem.jsonView.bindJson(dashboardItem.getJsonData());
                dashboardListItem.jsonView.expandAll();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Enables JavaScript and loads the item's htmlInfo as a URL. A null htmlInfo is skipped, and
     * the message of any thrown exception is handed to S.L.
     */
    @Override
    public void createDataForHTMLData(DashboardItem dashboardItem, DashboardListItemBinding dashboardListItem) {

        if (dashboardItem.getHtmlInfo() != null) {
            try {
                dashboardListItem.webview.getSettings().setJavaScriptEnabled(true);
                dashboardListItem.webview.loadUrl(dashboardItem.getHtmlInfo());
            } catch (Exception exception) {
                S.L(exception.getMessage());
            }
        }
    }

    /**
     * Builds the pie entries through a LinkedHashMap keyed by label. Entries follow label order,
     * and duplicate labels merge into one slice that keeps the first position and the last value:
     * labels {"A","B","A"} with values {"1","2","3"} give A=3 and B=2. The loop runs over the
     * values and reads the label at the same index, so the labels must be at least as long as the
     * values.
     */
    private PieChart createPieChart(PieChart mChart, ChartData chartData, boolean shouldShowInstancePostion) {
        String chartTitle = "";
        Map<String, String> mapPie = new LinkedHashMap<>();        // Create a linked hash map
        for (int i = 0; i < chartData.getValue().length; i++) {
            mapPie.put(chartData.getLabel()[i], chartData.getValue()[i]);
        }

        // Create an array of hex values for pie colors
        int colors[] = null;
        // Each colour string becomes an int through ColorTemplate.rgb. With fewer colours than
        // slices, MPAndroidChart reuses them from the start.
        if (chartData.getColor() != null) {
            colors = new int[chartData.getColor().length];
            for (int i = 0; i < chartData.getColor().length; i++) {
                colors[i] = ColorTemplate.rgb(chartData.getColor()[i]);
            }
        }
        // Use an arraylist to hold the data
        ArrayList<PieEntry> pieChartValues = new ArrayList<>();
        Set<String> s = mapPie.keySet();
        Iterator<String> i = s.iterator();
        while (i.hasNext()) {
            String key = i.next();
            String value = mapPie.get(key);
            pieChartValues.add(new PieEntry(Utility.parseFloat(value), key));
        }

        // Create a pie data set
        PieDataSet set = new PieDataSet(pieChartValues, chartTitle);
        // The click-enabled pie puts values inside the slices; the plain pie puts them outside,
        // where the longer "label: amount" text fits.
        if (shouldShowInstancePostion) {
            set.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        } else {
            set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        }
        set.setColors(colors);
        set.setValueTextSize(CHART_TEXT_SIZE);
        // Default formatter for slice values, which createPieChartWithoutClickEvent later
        // replaces.
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utility.convertTotalInvestmentToString(value);
            }
        });

        PieData data = new PieData(set);
        mChart.setData(data);

        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setTextSize(LEGEND_TEXT_SIZE);
        // The legend is shown when the text is "" or "yes" and hidden for any other value; a null
        // legend leaves the chart's current setting.
        if (chartData.getLegend() != null) {
            if (!chartData.getLegend().equals("") && !chartData.getLegend().equals("yes")) {
                legend.setEnabled(false);
            } else {
                legend.setEnabled(true);
            }
        }
        // Slice names are not drawn on the slices; they appear only in the legend or through the
        // value formatter.
        mChart.setDrawEntryLabels(false);
        mChart.setDrawCenterText(false);
        // On pies, the tag holds the model rather than a tap y. The pie click handler never reads
        // the tag.
        mChart.setTag(chartData);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        return mChart;
    }

    /**
     * Builds one bar per non-empty value at x equal to its index, so a blank value leaves a gap at
     * its position instead of shifting later bars. The colour array must be non-null, because its
     * length is read directly.
     */
    private BarChart createBarChart(BarChart mChart, ChartData chartData) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < chartData.getValue().length; i++) {
            String value = chartData.getValue()[i];
            if (value != null && !value.equals("")) {
                float val = Utility.parseFloat(value);
                barEntries.add(new BarEntry(i, val));
            }
        }

        int colors[] = new int[chartData.getColor().length];
        for (int i = 0; i < chartData.getColor().length; i++) {
            colors[i] = ColorTemplate.rgb(chartData.getColor()[i]);
        }

        final String[] xAxisLabel = chartData.getLabel();
        String legendText = Utility.nullToEmptyString(chartData.getTitle());

        BarDataSet barDataSet = new BarDataSet(barEntries, legendText);
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(CHART_TEXT_SIZE);
        // Whole values are formatted from their int string and other values from their float
        // string, both with zero decimals.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Utility.isInt(value)) {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf((int) value)), 0);
                } else {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf(value)), 0);
                }
            }
        });

        BarData barData = new BarData(barDataSet);
        mChart.setData(barData);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-65);
        xAxis.setTextSize(BAR_CHART_LABEL_TEXT_SIZE);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one x label per bar index, which the label formatter turns back
        // into an array position.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Maps an x position to its label and returns "" outside the label array, so negative or
        // overflowing positions draw no label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value) >= 0 && ((int) value) < xAxisLabel.length) {
                    return xAxisLabel[(int) value];
                }
                return "";
            }
        });

        Legend l = mChart.getLegend();
        l.setTextSize(12f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);

        mChart.setFitBars(true);
        mChart.setDrawBarShadow(false);

        mChart.getDescription().setEnabled(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setEnabled(false);
        // Adds 24 of extra bottom offset below the axis, under the rotated labels.
        mChart.setExtraBottomOffset(24f);
        // A tap further than 20 from a bar selects nothing.
        mChart.setMaxHighlightDistance(20f);

        // Only single taps matter here. Each one overwrites the tag with the tap's y, which the
        // click handlers then compare with the highlight, so this listener must stay installed for
        // drill-down to work.
        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                try {
                    mChart.setTag(me.getY());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        return mChart;
    }

    /**
     * Builds one or two filled cubic lines, with points at x equal to their index. The x labels
     * are read from the label array at each first-series index, and the second series also reads
     * label[i], so the labels must be at least as long as both series.
     */
    private LineChart createLineChart(LineChart mLineChart, DoubleChartData doubleChartData) {
        String lineDataLabel = Utility.nullToEmptyString(doubleChartData.getCaption());
        String lineDataLabel2 = Utility.nullToEmptyString(doubleChartData.getCaption2());
        int graphLineColor = ColorTemplate.rgb(doubleChartData.getColor());
        // The second line uses color2 when it is set and a fixed fallback colour otherwise; the
        // first line's colour must be present.
        int graphLineColor2 = (doubleChartData.getColor2() != null && !doubleChartData.getColor2().equals("")) ? ColorTemplate.rgb(doubleChartData.getColor2()) : ColorTemplate.rgb("#63b598");

        String[] label = doubleChartData.getLabel();

        // add entries to graph
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<String> xEntrys = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        ArrayList<String> xEntrys2 = new ArrayList<>();
        for (int i = 0; i < doubleChartData.getValue().length; i++) {
            xEntrys.add(label[i]);
            entries1.add(new Entry(i, Utility.parseFloat(doubleChartData.getValue()[i])));
        }
        if (doubleChartData.getValue2() != null && doubleChartData.getValue2().length > 0) {
            for (int i = 0; i < doubleChartData.getValue2().length; i++) {
                xEntrys2.add(label[i]);
                entries2.add(new Entry(i, Utility.parseFloat(doubleChartData.getValue2()[i])));
            }
        }

        // create entries to dataset
        LineDataSet lineDataSet1 = new LineDataSet(entries1, lineDataLabel);
        // Each line gets its own colour for both the stroke and the fill beneath it. The point
        // circles are transparent, so only the line and fill show.
        lineDataSet1.setColor(graphLineColor);
        lineDataSet1.setLineWidth(2f);
        lineDataSet1.setCircleHoleColor(Color.GRAY);
        lineDataSet1.setCircleColor(Color.TRANSPARENT);
        lineDataSet1.setValueTextSize(CHART_TEXT_SIZE);
        lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillColor(graphLineColor);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);

        // The second data set is added only when value2 produced entries, so single-series charts
        // draw one line.
        if (!entries2.isEmpty()) {
            LineDataSet lineDataSet2 = new LineDataSet(entries2, lineDataLabel2);
            lineDataSet2.setColor(graphLineColor2);
            lineDataSet2.setLineWidth(2f);
            lineDataSet2.setCircleHoleColor(Color.GRAY);
            lineDataSet2.setCircleColor(Color.TRANSPARENT);
            lineDataSet2.setValueTextSize(CHART_TEXT_SIZE);
            lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet2.setDrawFilled(true);
            lineDataSet2.setFillColor(graphLineColor2);

            dataSets.add(lineDataSet2);
        }
        // create input data
        LineData data = new LineData(dataSets);

        //set xAxis
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(BAR_CHART_LABEL_TEXT_SIZE);
        xAxis.setLabelRotationAngle(-90);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x position to the first series' label and returns "" outside that range,
                // e.g. for positions past the first series on a longer second series.
                if (((int) value) >= 0 && ((int) value) < xEntrys.size()) {
                    return xEntrys.get((int) value);
                }
                return "";
            }
        });
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        //set yAxis
        YAxis rightAxis = mLineChart.getAxisRight();
        // The right axis is fully disabled, so both lines share the left axis.
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        //set chart attributes
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setData(data);
        // Highlighting must stay enabled per tap, or the value-selected listener in
        // createLineChartWithClickEvent never fires.
        mLineChart.getData().setHighlightEnabled(true);
        mLineChart.setTouchEnabled(true);
        mLineChart.setHighlightPerTapEnabled(true);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setExtraBottomOffset(15f);
        // The legend's visibility depends only on the first caption: an empty first caption hides
        // it even when a second line is drawn.
        if (lineDataLabel.equals("")) {
            mLineChart.getLegend().setEnabled(false);
        } else {
            mLineChart.getLegend().setEnabled(true);
        }
        // As in createBarChart, each single tap stores its y in the tag for the tap gate in the
        // click handler.
        mLineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                try {
                    mLineChart.setTag(me.getY());
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        return mLineChart;
    }

    /**
     * Draws two grouped bar sets for the first and second series. The second series must be at
     * least as long as the first, and the first must be non-empty, so the axis maxima below have
     * an element to read.
     */
    private BarChart createMultiAxisBarChart(BarChart mChart, DoubleChartData doubleChartData) {
        final String[] xAxisLabel = doubleChartData.getLabel();
        String barLabel = Utility.nullToEmptyString(doubleChartData.getCaption());
        String barLabel2 = Utility.nullToEmptyString(doubleChartData.getCaption2());

        // Each group spans (0.35 + 0.03) × 2 + 0.2 = 0.96 x units, and groupBars starts the first
        // group at x -0.3.
        float groupSpace = 0.2f;
        float barSpace = 0.03f; // x2 dataset
        float barWidth = 0.35f; // x2 dataset

        List<BarEntry> barEntries1 = new ArrayList<>();
        List<BarEntry> barEntries2 = new ArrayList<>();

        // These arrays exist only to find each series' largest value for its axis.
        Float[] yVal1TemporaryArray = new Float[doubleChartData.getValue().length];
        Float[] yVal2TemporaryArray = new Float[doubleChartData.getValue2().length];
        // An empty value leaves 0 in its slot, so the sorts below meet no null.
        Arrays.fill(yVal1TemporaryArray, 0f);
        Arrays.fill(yVal2TemporaryArray, 0f);

        for (int i = 0; i < doubleChartData.getValue().length; i++) {
            String value = doubleChartData.getValue()[i];
            String value2 = doubleChartData.getValue2()[i];

            // An empty first or second value adds no bar but keeps the loop index, so later bars
            // stay at their own positions.
            if (value != null && !value.equals("")) {
                float val = Utility.parseFloat(value);
                barEntries1.add(new BarEntry(i, val));
                yVal1TemporaryArray[i] = val;
            }
            if (value2 != null && !value2.equals("")) {
                float val = Utility.parseFloat(value2);
                barEntries2.add(new BarEntry(i, val));
                yVal2TemporaryArray[i] = val;
            }
        }
        int barColor = ColorTemplate.rgb(doubleChartData.getColor());
        int barColor2 = ColorTemplate.rgb(doubleChartData.getColor2());

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(BAR_CHART_LABEL_TEXT_SIZE);
        xAxis.setLabelRotationAngle(-65);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(true);
        // Requests as many x labels as the first series has drawn bars.
        xAxis.setLabelCount(barEntries1.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value) >= 0 && ((int) value) < xAxisLabel.length) {
                    return xAxisLabel[(int) value];
                }
                return "";
            }
        });
        // Sorting ascending puts the maximum last. Example: first values {"120","80",""} give
        // {120, 80, 0}, which sorts to {0, 80, 120}, so Utility.round50up(120) becomes the top of
        // the left axis. The label count equals the number of values.
        Arrays.sort(yVal1TemporaryArray);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(Utility.round50up(yVal1TemporaryArray[yVal1TemporaryArray.length - 1]));
        leftAxis.setLabelCount(yVal1TemporaryArray.length);

        // The right axis is scaled from the second series the same way, starting at 0.
        Arrays.sort(yVal2TemporaryArray);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(Utility.round50up(yVal2TemporaryArray[yVal2TemporaryArray.length - 1]));
        rightAxis.setLabelCount(yVal2TemporaryArray.length);
        // In single-axis mode the right axis is hidden, and the second set is plotted against the
        // left axis instead.
        if (!doubleChartData.isMultiAxis()) {
            rightAxis.setEnabled(false);
        }
        BarDataSet barDataSet1 = new BarDataSet(barEntries1, barLabel);
        barDataSet1.setColor(barColor);
        barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet barDataSet2 = new BarDataSet(barEntries2, barLabel2);
        barDataSet2.setColor(barColor2);
        if (doubleChartData.isMultiAxis()) {
            barDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        } else {
            barDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        }
        // Multi-axis value labels use a fixed 10f rather than CHART_TEXT_SIZE.
        barDataSet1.setValueTextSize(10f);
        barDataSet2.setValueTextSize(10f);

        // Same zero-decimal, thousand-separated format as the single bar chart, applied to each
        // set.
        barDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Utility.isInt(value)) {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf((int) value)), 0);
                } else {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf(value)), 0);
                }
            }
        });
        barDataSet2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Utility.isInt(value)) {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf((int) value)), 0);
                } else {
                    return Utility.getThousandSeperatedDecimalString(Utility.parseDouble(String.valueOf(value)), 0);
                }
            }
        });
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet1);
        iBarDataSets.add(barDataSet2);

        BarData data = new BarData(iBarDataSets);
        mChart.setData(data);

        Legend l = mChart.getLegend();
        l.setTextSize(12f);
        BarData mData = mChart.getBarData();
        // The bar width is set before groupBars, because grouping lays bars out using the data's
        // bar width.
        mData.setBarWidth(barWidth);
        mChart.groupBars(-0.3f, groupSpace, barSpace);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDrawGridBackground(false);
        mChart.setFitBars(true);
        // Stores each single tap's y in the tag for the multi-axis click handler's gate.
        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                try {
                    mChart.setTag(me.getY());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        return mChart;
    }

    /**
     * Shared drill-down for the chart click handlers. If childNode has a non-empty entry at the
     * index, the card switches to its loading state (back arrow shown, "Loading . . ." title,
     * spinner on, content and maximize hidden). The child node and the params at that index are
     * then sent to the view model with the card position and false. Otherwise the no-child message
     * is shown.
     */
    private void getDataForDashboardInsideItemReq(Context context, int index, String[] childNode, String[] param, String[] param2, DashboardListItemBinding rlItemView, DashboardViewModel dashboardViewModel, int position) {
        if (!TextUtils.isEmpty(Utility.getValueFromArray(childNode, index))) {
            rlItemView.imgBack.setVisibility(View.VISIBLE);
            rlItemView.tvTitle.setText("Loading . . .");
            rlItemView.rlProgressDialog2.setVisibility(View.VISIBLE);
            rlItemView.llItemData.setVisibility(View.GONE);
            rlItemView.imgMaximize.setVisibility(View.GONE);

            dashboardViewModel.sendDashboardInsideItemReq(position, Utility.getValueFromArray(childNode, index), Utility.getValueFromArray(param, index), Utility.getValueFromArray(param2, index), false);
        } else {
            // childNode must be non-null here, because showMessageForNoChild reads its length.
            showMessageForNoChild(childNode, context);
        }

    }

    /**
     * Same loading-state switch and request as the chart version, using the round widget's
     * single-string child node and params. With no child node it does nothing and shows no
     * message.
     */
    private void getDataForDashboardInsideItemReqFromRoundWidget(Context context, RoundWidgetData chartData, DashboardListItemBinding dashboardListItem, DashboardViewModel dashboardViewModel, int position) {
        String childNode = chartData.getChildNode();
        String param = chartData.getParam();
        String param2 = chartData.getParam2();
        if (childNode != null && !childNode.equals("")) {
            dashboardListItem.imgBack.setVisibility(View.VISIBLE);
            dashboardListItem.tvTitle.setText("Loading . . .");
            dashboardListItem.rlProgressDialog2.setVisibility(View.VISIBLE);
            dashboardListItem.llItemData.setVisibility(View.GONE);
            dashboardListItem.imgMaximize.setVisibility(View.GONE);

            dashboardViewModel.sendDashboardInsideItemReq(position, Utility.nullToEmptyString(childNode), Utility.nullToEmptyString(param), Utility.nullToEmptyString(param2), false);
        }
    }

    /**
     * Picks the message by whether the array has any entries. If some child nodes exist but not
     * for the tapped position, no_next_level_exception is shown; if there are none at all,
     * no_next_level_normal is shown. Both are passed to S.T.
     */
    @Override
    public void showMessageForNoChild(String[] childNode, Context context) {
        if (childNode.length > 0) {
            S.T(context, context.getString(R.string.no_next_level_exception));
        } else {
            S.T(context, context.getString(R.string.no_next_level_normal));
        }
    }

    /**
     * Builds the list model from the item's row maps. Column names are taken from the first row's
     * key order, and help is filled only when at least one row exists. The table property comes
     * from getProperty, not the getProperties used by round widgets and info boxes.
     */
    @Override
    public ListData createDataForList(DashboardItem dashboardItem) {
        ListData chartData = new ListData();
        chartData.setTitle(dashboardItem.getTitle());
        chartData.setType(dashboardItem.getType());
        chartData.setObjId(dashboardItem.getObjId());
        chartData.setTableDataList(dashboardItem.getListData());

        if (chartData.getTableDataList() != null && !chartData.getTableDataList().isEmpty()) {
            Map<String, String> firstRow = chartData.getTableDataList().get(0);
            List<String> tableColumns = new ArrayList<>(firstRow.keySet());
            chartData.setLabel(Arrays.copyOf(tableColumns.toArray(), tableColumns.size(), String[].class));
            chartData.setHelp(Utility.getValues(dashboardItem.getHelp()));
        }
        try {
            Gson gson = new Gson();
            // A Gson failure is printed and leaves the table property unset.
            TableProperty tableProperty = gson.fromJson(dashboardItem.getProperty(), TableProperty.class);
            chartData.setTableProperty(tableProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chartData;
    }

    /**
     * The info option is offered only when the list has both column labels and help entries.
     */
    @Override
    public boolean shouldShowInfoOptionForList(ListData chartData) {
        return chartData.getHelp() != null && chartData.getLabel() != null && chartData.getLabel().length > 0 && chartData.getHelp().length > 0;
    }

    /**
     * Opens the table dialog with column names and help but no values, which hides the share
     * button and value header. The title is null.
     */
    @Override
    public void createInfoDialogForList(ListData chartData, Context applicationContext, DashboardItemListAdapter.OnInfoBtnShareClickListener onInfoBtnShareClickListener) {
        createDataTableAlertDialog(applicationContext, chartData.getLabel(), null,null, chartData.getHelp(),onInfoBtnShareClickListener,null);

    }

    /**
     * Binds the table to the card and wires row taps to drill-downs. Nothing is bound when
     * createList returns null because there are no rows.
     */
    @Override
    public void createListForDashboardFragment(ListData chartData, Context context, DashboardListItemBinding dashboardListItem, int position, DashboardViewModel dashboardViewModel) {
        DynamicTableListItemAdapter adapter = createList(chartData,context,true);
        if(adapter  !=null){
            // A non-null adapter implies at least one row, so the first row exists here.
            Map<String, String> firstRow = chartData.getTableDataList().get(0);
            List<String> tableColumns = new ArrayList<>(firstRow.keySet());

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            // Tables with one to three columns go into the non-scrolling recycler and wider ones
            // into the scrolling recycler. Only one is visible at a time, and nested scrolling is
            // off on both.
            if (!tableColumns.isEmpty() && tableColumns.size() <= 3) {
                dashboardListItem.rcvDynamicTableWithScroll.setVisibility(View.GONE);
                dashboardListItem.rcvDynamicTableWithScroll.setNestedScrollingEnabled(false);

                dashboardListItem.rcvDynamicTableWithoutScroll.setVisibility(View.VISIBLE);
                dashboardListItem.rcvDynamicTableWithoutScroll.setLayoutManager(layoutManager);
                dashboardListItem.rcvDynamicTableWithoutScroll.setAdapter(adapter);
                dashboardListItem.rcvDynamicTableWithoutScroll.setNestedScrollingEnabled(false);
            } else {
                dashboardListItem.rcvDynamicTableWithoutScroll.setVisibility(View.GONE);
                dashboardListItem.rcvDynamicTableWithoutScroll.setNestedScrollingEnabled(false);

                dashboardListItem.rcvDynamicTableWithScroll.setVisibility(View.VISIBLE);
                dashboardListItem.rcvDynamicTableWithScroll.setLayoutManager(layoutManager);
                dashboardListItem.rcvDynamicTableWithScroll.setAdapter(adapter);
                dashboardListItem.rcvDynamicTableWithScroll.setNestedScrollingEnabled(false);
            }
            // A row tap drills down only when the row carries a non-empty child node. Unlike the
            // charts, a row without one gives no message.
            adapter.setOnRecycleViewViewItemClickListener((childNode, param, params2) -> {
                if (!TextUtils.isEmpty(Utility.nullToEmptyString(childNode))) {

                    dashboardListItem.imgBack.setVisibility(View.VISIBLE);
                    dashboardListItem.tvTitle.setText("Loading . . .");
                    dashboardListItem.rlProgressDialog2.setVisibility(View.VISIBLE);
                    dashboardListItem.llItemData.setVisibility(View.GONE);
                    dashboardListItem.imgMaximize.setVisibility(View.GONE);

                    dashboardViewModel.sendDashboardInsideItemReq(position, childNode, param, params2, false);
                }

            });
        }
    }

    /**
     * Binds the table to a full-screen recycler and returns the adapter. It returns null and
     * leaves the recycler untouched when there are no rows.
     */
    @Override
    public DynamicTableListItemAdapter createFullScreenList(ListData chartData, RecyclerView dashboardList, Context context) {
        DynamicTableListItemAdapter adapter = createList(chartData,context,true);
        if(adapter  !=null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            dashboardList.setLayoutManager(layoutManager);
            dashboardList.setAdapter(adapter);
        }
        return adapter;
    }

    // Builds the table adapter; the header row is only added when there is more than one column
    private DynamicTableListItemAdapter createList(ListData chartData, Context context, boolean enabled) {
        // Returns null when the row list is null or empty; both callers test for that.
        if (chartData.getTableDataList() != null && !chartData.getTableDataList().isEmpty()) {
            Map<String, String> firstRow = chartData.getTableDataList().get(0);
            List<String> tableColumns = new ArrayList<>(firstRow.keySet());
            List<List<String>> tableHeaders = new ArrayList<>();
            // A single-column table gets no header row.
            if (!tableColumns.isEmpty() && tableColumns.size() > 1) {
                tableHeaders.add(tableColumns);
            }
            List<List<String>> tableRows = new ArrayList<>();
            for (Map<String, String> row : chartData.getTableDataList()) {
                // Each row's cells follow its own map's iteration order, so columns line up with
                // the header only if every row map iterates its entries in the same order as the
                // first row.
                tableRows.add(new ArrayList<>(row.values()));
            }
            if (!tableRows.isEmpty()) {
                return new DynamicTableListItemAdapter(context, tableRows, tableHeaders, chartData.getTableProperty(), enabled);
            }
        }
        return null;
    }

    /**
     * Builds the shareable table: a header row of column names followed by one array per data row.
     * The columns located by Utility as next-object-id, param and param2 are dropped from both the
     * header and the rows by position.
     */
    @Override
    public List<String[]> createListForShare(DashboardItem dashboardItem) {
        ListData dashboardData = createDataForList(dashboardItem);
        List<String[]> finalData = new ArrayList<>();

        if  (dashboardData.getTableDataList() != null && !dashboardData.getTableDataList().isEmpty()) {

            Map<String, String> firstRow = dashboardData.getTableDataList().get(0);
            List<String> tableColumns = new ArrayList<>(firstRow.keySet());
            // Each position stays -1 when its column is absent. No loop index equals -1, so an
            // absent column removes nothing.
            int objIdPosition = -1;
            if (!tableColumns.isEmpty() && Utility.isNextObjIdExist(tableColumns)) {
                objIdPosition = Utility.getPositionOfNextObjId(tableColumns);
            }
            int paramPosition = -1;
            if (!tableColumns.isEmpty() && Utility.isParamExist(tableColumns)) {
                paramPosition = Utility.getPositionOfParam(tableColumns);
            }
            int param2Position = -1;
            if (!tableColumns.isEmpty() && Utility.isParam2Exist(tableColumns)) {
                param2Position = Utility.getPositionOfParam2(tableColumns);
            }
            List<String> updatedColumnName = new ArrayList<>();
            // Example: with three columns where the param column sits at position 1, the header
            // and every row keep only positions 0 and 2.
            for (int i = 0; i < tableColumns.size(); i++) {
                if (i != objIdPosition && i != paramPosition && i != param2Position) {
                    updatedColumnName.add(tableColumns.get(i));
                }
            }
            String[] updatedColumnArray = updatedColumnName.toArray(new String[0]);
            finalData.add(updatedColumnArray);
            for (Map<String, String> sampleDatum : dashboardData.getTableDataList()) {
                List<String> values = new ArrayList<>(sampleDatum.values());
                List<String> updatedValue = new ArrayList<>();
                for (int i = 0; i < values.size(); i++) {
                    if (i != objIdPosition && i != paramPosition && i != param2Position) {
                        updatedValue.add(values.get(i));
                    }
                }
                String[] array = updatedValue.toArray(new String[0]);
                finalData.add(array);
            }
        }
        return finalData;
    }

    /**
     * Shared table dialog for every info button. It pairs captions with one or two value columns
     * and help texts, and its share button forwards the title and the lists.
     */
    private void createDataTableAlertDialog(Context context, String[] captions, String[] values, String[] values2, String[] helps, DashboardItemListAdapter.OnInfoBtnShareClickListener  onInfoBtnShareClickListener,String title) {
        // Pads captions and values to equal length as the chart builders do, but only when values
        // exist; captions must be non-null in that case.
        if (values != null && values.length > 0) {
            if (captions.length > values.length) {
                String[] newValues = new String[captions.length];
                for (int i = 0; i < values.length; i++) {
                    newValues[i] = values[i];
                }
                for (int i = values.length; i < captions.length; i++) {
                    newValues[i] = "0";
                }
                values = newValues;
            }
            if (values.length > captions.length) {
                String[] newTitles = new String[values.length];
                for (int i = 0; i < captions.length; i++) {
                    newTitles[i] = captions[i];
                }
                for (int i = captions.length; i < values.length; i++) {
                    newTitles[i] = "";
                }
                captions = newTitles;
            }
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(true);
        AlertDialogDataTableBinding alertDialogDataTableBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alertdialog_data_table, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        alertDialogDataTableBinding.rcvDataTable.setLayoutManager(layoutManager);

        // A second value column is shown, with "Value 1" and "Value 2" headers, only when values2
        // is non-null. Otherwise the single header reads "Value" and the second column and its
        // divider are hidden.
        if (values2 != null) {
            alertDialogDataTableBinding.tvValue1.setText("Value 1");
            alertDialogDataTableBinding.tvValue2.setText("Value 2");
            alertDialogDataTableBinding.view2.setVisibility(View.VISIBLE);
            alertDialogDataTableBinding.tvValue2.setVisibility(View.VISIBLE);
        } else {
            alertDialogDataTableBinding.tvValue1.setText("Value");
            alertDialogDataTableBinding.view2.setVisibility(View.GONE);
            alertDialogDataTableBinding.tvValue2.setVisibility(View.GONE);
        }

        // Null arrays become empty lists, so the adapter and share listener always receive lists.
        List<String> captionData = (captions == null) ? Collections.<String>emptyList() : Arrays.asList(captions);
        List<String> valueData = (values == null) ? Collections.<String>emptyList() : Arrays.asList(values);
        List<String> value2Data = (values2 == null) ? Collections.<String>emptyList() : Arrays.asList(values2);
        List<String> helpData = Collections.<String>emptyList();
        if (helps != null && helps.length > 0) {
            helpData = Arrays.asList(helps);
        }

        // With no values, as in the list info dialog, the share icon and the value header row are
        // hidden.
        if (valueData.isEmpty()) {
            alertDialogDataTableBinding.imgShare.setVisibility(View.GONE);
            alertDialogDataTableBinding.ll.setVisibility(View.GONE);
        } else {
            alertDialogDataTableBinding.imgShare.setVisibility(View.VISIBLE);
            alertDialogDataTableBinding.ll.setVisibility(View.VISIBLE);
        }

        // The share listener is read only when the icon is clicked, so it must be non-null
        // whenever values are shown.
        alertDialogDataTableBinding.imgShare.setOnClickListener(view -> {
            onInfoBtnShareClickListener.onInfoBtnShareClicked(title, captionData, valueData, value2Data);
        });

        // The adapter receives all four lists, which may differ in length: only captions and
        // values were padded to match.
        DataTableItemListAdapter dataTableItemListAdapter = new DataTableItemListAdapter(context, captionData, valueData, value2Data, helpData);
        alertDialogDataTableBinding.rcvDataTable.setAdapter(dataTableItemListAdapter);

        dialogBuilder.setView(alertDialogDataTableBinding.getRoot());

        AlertDialog mAlertDialog = dialogBuilder.create();
        // A transparent window background and the DialogAnimation style are applied only when the
        // dialog has a window.
        if (mAlertDialog.getWindow() != null) {
            mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
            mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        mAlertDialog.show();
    }

    /**
     * Picks a numeric display state for an item, along with date filters for the default case. The
     * checks run in a fixed order and the first match decides: main loading gives 5; a missing
     * item gives 2; loading with a title gives 3, or 7 for INFO_BOX; an error message gives 4; and
     * a non-null dataInfo gives 6. Otherwise the data checks below may give 0, or a holder of type
     * 1 carrying the item's date filters.
     */
    @Override
    public DataValidationHolder shouldShowException(DashboardItemInfo dashboardItemInfo) {
        int type = 1;
        String startDate = "";
        String endDate = "";
        // A missing response and a response without data both count as a missing item.
        DashboardItem dashboardItem = dashboardItemInfo.getDashboardObjResponse() != null ? dashboardItemInfo.getDashboardObjResponse().getData() : null;
        if (dashboardItemInfo.isMainLoading()) {
            type = 5;
        } else if (dashboardItem == null) {
            type = 2;
        } else if (dashboardItemInfo.isLoading() && dashboardItem.getTitle() != null) {
            type = 3;
            if ("INFO_BOX".equals(dashboardItem.getType())) {
                type = 7;
            }
        } else if (dashboardItemInfo.getInsightErrorResponse() != null && dashboardItemInfo.getInsightErrorResponse().getMessage() != null) {
            type = 4;
        } else if (dashboardItem.getDataInfo() != null) {
            type = 6;
        } else if (dashboardItem.getType() != null && (!dashboardItem.getType().equals("LIST")
                || dashboardItem.getListData() != null && !dashboardItem.getListData().isEmpty())) {
            // Reached only when the type is non-null and either not LIST or a LIST with rows. LIST
            // is not a supported type, so a LIST with rows gets 0, while an empty LIST falls
            // through and keeps 1.
            if (isSupportedType(dashboardItem.getType())) {
                if (dashboardItem.getChartData() != null) {
                    if (dashboardItem.getType().equals("PIE_CHART") ||
                            dashboardItem.getType().equals("BAR_CHART")) {
                        // Pie and bar charts need non-empty caption and value entries, matching
                        // the keys their builders read.
                        boolean isPieChartException = hasException(dashboardItem.getChartData().get("caption"),
                                dashboardItem.getChartData().get("value"));
                        if (isPieChartException) {
                            return createDataValidationHolder(dashboardItem);
                        }
                    } else if (dashboardItem.getType().equals("LINE_CHART")) {
                        boolean isLineChartException = hasException(dashboardItem.getChartData().get("label"),
                                dashboardItem.getChartData().get("value"));
                        if (isLineChartException) {
                            return createDataValidationHolder(dashboardItem);
                        }
                    } else if (dashboardItem.getType().equals("ROUND_INFO")) {
                        // ROUND_INFO rejects only null label or value; empty strings pass, and the
                        // widget then shows "?".
                        boolean isRoundWidgetException = hasExceptionForRoundInfo(dashboardItem.getChartData().get("label"),
                                dashboardItem.getChartData().get("value"));
                        if (isRoundWidgetException) {
                            return createDataValidationHolder(dashboardItem);
                        }
                    } else if (dashboardItem.getType().equals("BAR_CHART_MULTIAXIS")) {
                        // Multi-axis bars also need a non-empty value2 entry.
                        boolean isHasMultiAxisWidgetException = hasException(dashboardItem.getChartData().get("label"),
                                dashboardItem.getChartData().get("value"), dashboardItem.getChartData().get("value2"));
                        if (isHasMultiAxisWidgetException) {
                            return createDataValidationHolder(dashboardItem);
                        }
                    } else if (dashboardItem.getType().equals("INFO_BOX")) {
                        boolean isInfoBoxException = hasException(dashboardItem.getChartData().get("description"),
                                dashboardItem.getChartData().get("value"));
                        if (isInfoBoxException) {
                            return createDataValidationHolder(dashboardItem);
                        }
                    }
                    // All checks passed, or the supported type has no specific check (PIE_CHART2,
                    // ROUND_WIDGET). A supported type without chartData skips this line and keeps
                    // 1 with empty dates.
                    type = 0;
                }
            } else {
                // Unsupported non-null types, including a LIST with rows, get 0.
                type = 0;
            }
        }
        return new DataValidationHolder(type, startDate, endDate);
    }

    /**
     * Type 1 with the item's start and end date filters, each turned into "" when null.
     */
    private DataValidationHolder createDataValidationHolder(DashboardItem dashboardItem) {
        String startDate = dashboardItem.getStartDateFilter() == null ? "" : dashboardItem.getStartDateFilter();
        String endDate = dashboardItem.getEndDateFilter() != null ? dashboardItem.getEndDateFilter() : "";
        return new DataValidationHolder(1, startDate, endDate);
    }

    /**
     * True when any of the three strings is null or empty; TextUtils.isEmpty also counts null as
     * empty.
     */
    private boolean hasException(String caption, String value, String value2) {
        return caption == null || value == null || value2 == null ||
                TextUtils.isEmpty(value) ||
                TextUtils.isEmpty(value2) ||
                TextUtils.isEmpty(caption);
    }

    /**
     * Two-string form used by pie, bar, line and info box checks: true when either string is null
     * or empty.
     */
    private boolean hasException(String caption, String value) {
        return caption == null || value == null ||
                TextUtils.isEmpty(value) ||
                TextUtils.isEmpty(caption);
    }

    /**
     * Lists the types that get data checks; the type must be non-null, since equals is called on
     * it.
     */
    private boolean isSupportedType(String type) {
        return type.equals("PIE_CHART") ||
                type.equals("PIE_CHART2") ||
                type.equals("BAR_CHART") ||
                type.equals("BAR_CHART_MULTIAXIS") ||
                type.equals("ROUND_WIDGET") ||
                type.equals("ROUND_INFO") ||
                type.equals("LINE_CHART") ||
                type.equals("INFO_BOX");
    }

    /**
     * Only null counts as missing here, unlike hasException, which also rejects empty strings.
     */
    private boolean hasExceptionForRoundInfo(String label, String value) {
        return label == null || value == null;
    }


}
