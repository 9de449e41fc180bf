/*
 * Shows one dashboard item full screen as a bar, pie, line or multi-axis bar chart, or as a table.
 * Users can drill into child items and share a chart image. The item is read as JSON from
 * preferences when the launching intent carries "filterKey". A tap on a chart or row pushes the
 * shown item on a stack and asks the view model for the child; consumeResponse renders the answer,
 * or pops the stack on error. The back button pops the stack to redraw the previous item. Sharing
 * checks the storage permission, merges title and chart into one bitmap, writes a JPEG and opens a
 * share chooser.
 */
package com.calnevio.insight.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.ChartFullScreenActivityBinding;
import com.calnevio.insight.model.ChartData;
import com.calnevio.insight.model.DoubleChartData;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.InsightErrorResponse;
import com.calnevio.insight.repo.DashboardItemRepository;
import com.calnevio.insight.repo.DashboardItemRepositoryImpl;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.FullScreenViewModel;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Stack;

public class FullScreenActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult to resume sharing.
     */
    private static final int PERMISSION_REQUEST = 10179;
    private Activity activity;
    private ProgressDialog progressDialog;
    private DashboardItem dashboardItem;
    /**
     * When non-null, decideView shows the error panel instead of a chart; back navigation and a
     * DashboardItem result clear it.
     */
    private InsightErrorResponse insightErrorResponse;
    /**
     * Items shown before each drill-down; the top is what the back button returns to, and a failed
     * drill-down pops its own push.
     */
    private final Stack<DashboardItem> dashboardItemStack = new Stack<>();
    private MenuItem actionShareMenuItem;
    private ChartFullScreenActivityBinding binding;
    private Utility utility;

    private FullScreenViewModel viewModel;
    private DashboardItemRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chart_full_screen);
        activity = this;

        utility = new Utility(activity);

        viewModel = new ViewModelProvider(this).get(FullScreenViewModel.class);
        // Without "filterKey" dashboardItem stays null, and initializeViews shows "Error Occurred"
        // instead of drawing anything.
        if (getIntent() != null && getIntent().hasExtra("filterKey")) {
            dashboardItem = new Gson().fromJson(utility.getStringFromPref("fullScreenData"), DashboardItem.class);
            viewModel.setFilterKey(getIntent().getStringExtra("filterKey"));
        }

        initializeViews();
    }

    private void initializeViews() {
        progressDialog = Utility.getProgressDialog(activity, "Please wait . . .");
        if (dashboardItem != null && dashboardItem.getType() != null) {
            // The repository is only created when there is an item to draw; every show method
            // depends on it.
            repository = new DashboardItemRepositoryImpl();
            populateViews();
        } else {
            S.T(activity, "Error Occurred");
        }
        binding.rlPb.setVisibility(View.GONE);

        // Close leaves the activity at once, however deep the drill-down stack is.
        binding.btnClose.setOnClickListener(view -> super.onBackPressed());

        binding.btnShare.setOnClickListener(view -> checkPermission());

        // Hidden at start; processSuccessResponse shows it after a drill-down result arrives.
        binding.btnBack.setVisibility(View.GONE);
        binding.btnBack.setOnClickListener(view -> onBackBtnClicked());

        // Drill-down results reach consumeResponse only while this activity's lifecycle is active.
        viewModel.getResponseLiveData().observe(this, this::consumeResponse);
    }

    private void onBackBtnClicked() {

        // Checked before the pop: a size of 1 means this pop empties the stack, so back is hidden.
        // With two drill-downs, the first click sees 2 and keeps it visible; the second sees 1 and
        // hides it.
        if (dashboardItemStack.size() == 1) {
            binding.btnBack.setVisibility(View.GONE);
        } else {
            binding.btnBack.setVisibility(View.VISIBLE);
        }
        // The error is cleared so the popped item draws as a chart, not as the error panel.
        insightErrorResponse = null;
        dashboardItem = dashboardItemStack.pop();

        populateViews();

    }

    private void populateViews() {
        setTitle();  //in case of error we want to show the same title
        decideView();
    }

    /**
     * Turns the title view's drawing cache on only for the capture and off again once createBitmap
     * has taken it.
     */
    private Bitmap getTvBitmap() {
        binding.tvTitle.setDrawingCacheEnabled(true);
        Bitmap tvTitleBm =
                Bitmap.createBitmap(
                        binding.tvTitle.getDrawingCache());
        binding.tvTitle.setDrawingCacheEnabled(false);
        return tvTitleBm;
    }

    private Bitmap getChartBitmap() {
        binding.llChart.setDrawingCacheEnabled(true);
        Bitmap chartBm =
                Bitmap.createBitmap(
                        binding.llChart.getDrawingCache());
        binding.llChart.setDrawingCacheEnabled(false);
        return chartBm;
    }

    /**
     * The canvas is as wide as the chart and as tall as the chart plus three title heights. The
     * title is drawn at the top and the chart starts one title height down. A 1000×800 chart with
     * a 60 px title gives a 1000×980 image: chart at 60–860, with 120 px left below. A title wider
     * than the chart is cut off.
     */
    public static Bitmap overlay(Bitmap chartBitmap, Bitmap tvTitleBm) {

        int width =
                chartBitmap.getWidth();

        int height =
                chartBitmap.getHeight();

        int height2 = tvTitleBm.getHeight();

        Bitmap bitmap =
                Bitmap.createBitmap(
                        width,
                        height + height2 * 3,
                        chartBitmap.getConfig());

        Canvas canvas =
                new Canvas(bitmap);

        canvas.drawBitmap(
                chartBitmap, 0F, height2,
                null);

        canvas.drawBitmap(
                tvTitleBm, 0F, 0F,
                null);

        return bitmap;
    }

    /**
     * The progress dialog is shown on subscribe and dismissed on both the success and the error
     * path. The capture runs on the main thread, the only one that may touch the views' drawing
     * caches.
     */
    private void share() {
        // Kept in disposables so onDestroy drops a capture still in flight.
        disposables.add(
                Single.fromCallable(() -> {
                    // Title is captured before the chart; both captures read live views, which is
                    // why the callable is subscribed on the main thread.
                    Bitmap tvTitleBm = getTvBitmap();
                    return overlay(getChartBitmap(), tvTitleBm);
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progressDialog.show())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Bitmap bitmap) -> {
                                    progressDialog.dismiss();
                                    saveImage(bitmap);
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    S.T(activity, "" + throwable.getMessage());
                                    progressDialog.dismiss();
                                }
                        ));
    }

    /**
     * The folder and file are created if missing. The name is fixed, so each share overwrites the
     * previous image through the truncating FileOutputStream.
     */
    private void saveImage(Bitmap b) {
        try {
            if (Utility.isExternalStorageWritable()) {
                File insightDir = Utility.getInsightdbFolderPath(activity);
                if (!insightDir.exists()) {
                    insightDir.mkdir();
                }
                //Create shareable file inside the folder
                File f = new File(insightDir, "insight_chart_image.jpg");
                if (!f.exists()) {
                    f.createNewFile();
                }
                // The stream opened here is closed in both subscribe callbacks, or on disposal when
                // the activity is destroyed first. Neither path may skip closeFileOutputStream.
                OutputStream outputStream = new FileOutputStream(f);
                disposables.add(
                        Single.fromCallable(() -> {
                            // JPEG at quality 90 is written on the io thread, and the Uri is built
                            // in the same step after the bytes are written.
                            b.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                return FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", f);
                            } else {
                                return Uri.fromFile(f);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnDispose(outputStream::close)
                                .subscribe(
                                        (Uri uri) -> {
                                            closeFileOutputStream(outputStream);
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_SUBJECT, "insight_chart_image");
                                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                                            intent.setType("image/jpeg");
                                            startActivity(Intent.createChooser(intent, "Share Image"));
                                        },
                                        throwable -> {
                                            closeFileOutputStream(outputStream);
                                            S.T(activity, "" + throwable.getMessage());
                                        }
                                )
                );
            } else {
                S.T(activity, "No external storage available.");
            }
        } catch (Exception e) {
            S.T(activity, "Error Occurred.");
        }
    }

    private void closeFileOutputStream(OutputStream outputStream) throws Exception {
        // Flush then close, so buffered JPEG bytes reach the file before the share intent is sent.
        outputStream.flush();
        outputStream.close();
    }

    private void checkPermission() {
        // Runtime permission requests exist only from Android M on; when one is needed, sharing
        // resumes in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            } else {
                share();
            }
        } else {
            share();  //as android version is less we don't need to check permission. we have permission automatically
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Only one permission was requested, so only the first result is checked; an empty
            // array means the request was cancelled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                share();
            } else {
                S.T(activity, "You need to give permission for sharing this content");
            }
        }
    }


    /**
     * An error takes precedence and returns before dashboardItem is read, which matters because an
     * error result sets the item to null.
     */
    private void decideView() {
        if (insightErrorResponse != null) {
            showError();
            return;
        }

        // PIE_CHART and PIE_CHART2 draw the same way; an unlisted type matches no case and leaves
        // the views as the last toggleViews set them.
        switch (dashboardItem.getType()) {
            case ("BAR_CHART"):
                showBarChart();
                break;
            case ("PIE_CHART"):
                showPieChart();
                break;
            case ("PIE_CHART2"):
                showPieChart();
                break;
            case ("LIST"):
                showTable();
                break;
            case ("LINE_CHART"):
                showLineChart();
                break;
            case ("BAR_CHART_MULTIAXIS"):
                showMultiAxisBarChart();
                break;
        }
        // Share is hidden for LIST because the image is taken from llChart, which toggleViews
        // hides for the table.
        if(dashboardItem.getType().equals("LIST")){
            binding.btnShare.setVisibility(View.GONE);
        } else {
            binding.btnShare.setVisibility(View.VISIBLE);
        }
    }

    private void setTitle() {
        // The title comes first from the error response; when there is no error it is replaced by
        // the item's own title.
        binding.tvTitle.setText(Utility.processTitle(insightErrorResponse) + "");

        if (insightErrorResponse == null) {
            binding.tvTitle.setText(Utility.processTitle(dashboardItem) + "");
        }
        // Selection is required for a marquee TextView to scroll.
        binding.tvTitle.setSelected(true);  //this enables marquee effect
    }

    private void showPieChart() {
        toggleViews(positionOfPieChartItem);

        // Drill-down arrays (child node, param, param2) come from the bar-chart data, while the
        // slices come from the pie data; both are built from the same item, so indexes line up.
        ChartData chartData = repository.createDataForBarChart(dashboardItem);  // we are using bar chart data here
        repository.createPieChartWithoutClickEvent(repository.createDataForPieChart(dashboardItem), binding.chartPie);

        binding.chartPie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // The highlight's X is the slice index, used as the array position for the
                    // drill-down.
                    int pos = (int) h.getX();
                    getDataForDashboardInsideItemReq(pos, chartData.getChildNode(), chartData.getParam(), chartData.getParam2());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend l = binding.chartPie.getLegend();
        // Blue legend text marks a chart with child nodes to drill into; black when there are
        // none.
        if (chartData.getChildNode().length > 0) {
            l.setTextColor(getResources().getColor(R.color.colorBlue));
        } else {
            l.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        binding.chartPie.invalidate();
    }

    private void showBarChart() {
        toggleViews(positionOfBarChartItem);

        ChartData data = repository.createDataForBarChart(dashboardItem);
        repository.createBarChartWithoutClickEvent(data, binding.chartBar);

        binding.chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // A tap counts only when its pixel Y is at or above the Float stored as the
                    // chart's tag; a missing tag fails the cast or unboxing and the tap is
                    // ignored.
                    float tag = (Float) binding.chartBar.getTag();
                    if (h.getYPx() <= tag) {
                        // The entry's X is the bar index into the drill-down arrays.
                        int pos = (int) e.getX();
                        getDataForDashboardInsideItemReq(pos, data.getChildNode(), data.getParam(), data.getParam2());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = binding.chartBar.getXAxis();
        if (data.getChildNode().length > 0) {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        binding.chartBar.invalidate();
    }

    private void getDataForDashboardInsideItemReq(int pos, String[] childNode, String[] param, String[] param2) {
        // An empty child at pos gets the repository's no-child message. Otherwise the current item
        // is pushed before the request, so the ERROR branch in consumeResponse can pop it.
        if (!TextUtils.isEmpty(Utility.getValueFromArray(childNode, pos))) {
            dashboardItemStack.push(dashboardItem);
            viewModel.sendDashboardInsideItemReq(Utility.getValueFromArray(childNode, pos),
                    Utility.getValueFromArray(param, pos),
                    Utility.getValueFromArray(param2, pos));
        } else
            repository.showMessageForNoChild(childNode, activity);
    }

    private void showMultiAxisBarChart() {
        toggleViews(positionOfMultiAxisBarChartItem);

        DoubleChartData data = repository.createDataForMultiAxisBarChart(dashboardItem);
        repository.createMultiAxisBarChartWithoutClickEvent(data, binding.chartMultiAxisBar);

        binding.chartMultiAxisBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    float tag = (Float) binding.chartMultiAxisBar.getTag();
                    if (h.getYPx() <= tag) {
                        String[] value = data.getValue();
                        String[] value2 = data.getValue2();
                        // Position is found by matching the tapped Y to the value strings, and the
                        // last match wins: values ["5","8","5"] with Y 5 give pos 2. value2 is
                        // searched only when value has no match; with none, -1 goes on.
                        int pos = -1;
                        for (int i = 0; i < value.length; i++) {
                            if (e.getY() == Utility.parseFloat(value[i])) {
                                pos = i;
                            }
                        }
                        if (pos == -1) {
                            for (int i = 0; i < value2.length; i++) {
                                if (e.getY() == Utility.parseFloat(value2[i])) {
                                    pos = i;
                                }
                            }
                        }

                        getDataForDashboardInsideItemReq(pos, data.getChildNode(), data.getParam(), data.getParam2());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = binding.chartMultiAxisBar.getXAxis();
        if (data.getChildNode().length > 0) {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        binding.chartMultiAxisBar.invalidate();
    }

    private void showLineChart() {
        toggleViews(positionOfLineChartItem);

        DoubleChartData data = repository.createDataForLineChart(dashboardItem);
        repository.createLineChartWithoutClickEvent(data, binding.chartLine);

        binding.chartLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    float tag = (Float) binding.chartLine.getTag();
                    if (h.getYPx() <= tag) {
                        // As with the bar chart, the entry's X is the index into the drill-down
                        // arrays.
                        int pos = (int) e.getX();
                        getDataForDashboardInsideItemReq(pos, data.getChildNode(), data.getParam(), data.getParam2());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = binding.chartLine.getXAxis();
        if (data.getChildNode().length > 0) {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        } else {
            xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        binding.chartLine.invalidate();
    }

    private void showTable() {
        toggleViews(positionOfTableItem);

        repository.createFullScreenList(repository.createDataForList(dashboardItem), binding.rcvDynamicTableWithScroll, activity)
                .setOnRecycleViewViewItemClickListener((childNode, param1, param2) -> {
                    dashboardItemStack.push(dashboardItem);
                    viewModel.sendDashboardInsideItemReq(childNode, param1, param2);
                });


    }

    private void showError() {
        // -1 matches no chart id, so every chart is hidden while llChart stays visible, since -1
        // is not the table id.
        toggleViews(-1);
        binding.btnShare.setVisibility(View.GONE);
        // The error panel is shown after toggleViews, which always hides it last; reversing these
        // calls would leave it hidden.
        binding.rlError.setVisibility(View.VISIBLE);
        binding.tvError.setText(Utility.nullToEmptyString(insightErrorResponse.getMessage()));
    }

    // to hide all other views except the current chart type
    private void toggleViews(int chartType) {
        // Each id shows only its own view; the table swaps llChart for the recycler view, and
        // every other id does the reverse.
        if (chartType == positionOfBarChartItem) {
            binding.chartBar.setVisibility(View.VISIBLE);
        } else
            binding.chartBar.setVisibility(View.GONE);
        if (chartType == positionOfPieChartItem) {
            binding.chartPie.setVisibility(View.VISIBLE);
        } else
            binding.chartPie.setVisibility(View.GONE);
        if (chartType == positionOfMultiAxisBarChartItem) {
            binding.chartMultiAxisBar.setVisibility(View.VISIBLE);
        } else
            binding.chartMultiAxisBar.setVisibility(View.GONE);
        if (chartType == positionOfTableItem) {
            binding.llChart.setVisibility(View.GONE);
            binding.rcvDynamicTableWithScroll.setVisibility(View.VISIBLE);
        } else {
            binding.llChart.setVisibility(View.VISIBLE);
            binding.rcvDynamicTableWithScroll.setVisibility(View.GONE);
        }
        if (chartType == positionOfLineChartItem) {
            binding.chartLine.setVisibility(View.VISIBLE);
        } else
            binding.chartLine.setVisibility(View.GONE);
        binding.rlError.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending capture or save work, and for a save the doOnDispose hook
        // closes its stream.
        super.onDestroy();
        if (disposables != null)
            disposables.clear();
    }

    private void consumeResponse(ApiResponse response) {
        switch (response.getStatus()) {

            // LOADING only shows the progress overlay; the shown item stays until a result
            // arrives.
            case LOADING:
                // loading
                binding.rlPb.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                // success
                binding.rlPb.setVisibility(View.GONE);
                processSuccessResponse(response.getData());
                break;
            case ERROR:
                // error
                binding.rlPb.setVisibility(View.GONE);
                // The failed drill-down had pushed the shown item; it comes off again.
                dashboardItemStack.pop();
                S.T(FullScreenActivity.this, "" + response.getError());
                break;
        }
    }

    /**
     * A DashboardItem becomes the shown chart. An InsightErrorResponse nulls the item so
     * decideView takes the error branch. Either way the stack holds an entry, so back is shown.
     */
    private void processSuccessResponse(Object data) {
        if (data instanceof DashboardItem) {
            dashboardItem = (DashboardItem) data;
            insightErrorResponse = null;
            populateViews();  //else if the current chart is bar and the inside chart is pie, then it won't create pie chart
        }
        if (data instanceof InsightErrorResponse) {
            insightErrorResponse = (InsightErrorResponse) data;
            dashboardItem = null;
            populateViews();
        }
        binding.btnBack.setVisibility(View.VISIBLE);

    }

    /**
     * Ids compared in toggleViews to choose the visible view; showError passes -1 to match none.
     */
    private final int positionOfBarChartItem = 1;
    private final int positionOfPieChartItem = 2;
    private final int positionOfRoundWidgetItem = 3;
    private final int positionOfMultiAxisBarChartItem = 4;
    private final int positionOfTableItem = 5;
    private final int positionOfLineChartItem = 6;
    private final int positionOfJSONItem = 7;

}
