/*
 * Shows one dashboard page inside a pager: it restores the page from state saved as JSON in
 * preferences, or asks DashboardViewModel for fresh data, and lists the items through
 * DashboardItemListAdapter. Results from the view model and from the shared
 * AllDashboardFragment.newDashboardSelected stream both go to consumeResponse, which dispatches on
 * the status and then on the payload type. After each successful load the visible page saves its
 * lists again, so the last viewed page can be rebuilt on the next start. Buttons for three time
 * periods set the filter key and reload. Item callbacks drive drill-back, refresh, full-screen
 * view and sharing as a JPEG or CSV file after a storage permission check.
 */
package com.calnevio.insight.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.bytecode.opencsv.CSVWriter;

import com.calnevio.insight.R;
import com.calnevio.insight.adapter.DashboardItemListAdapter;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.databinding.DashboardFragmentBinding;
import com.calnevio.insight.model.CurrentDashboardInfo;
import com.calnevio.insight.model.DashboardItemInfo;
import com.calnevio.insight.model.request.InsightRequest;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.model.response.DashboardItem;
import com.calnevio.insight.model.response.DashboardObj;
import com.calnevio.insight.repo.DashboardItemRepositoryImpl;
import com.calnevio.insight.ui.activity.FullScreenActivity;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.DashboardViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Implements all five adapter callback interfaces, so a single instance serves as the listener for
 * every item row; initializeAndSetDashboardItemListAdapter registers it each time it builds an
 * adapter.
 */
public class DashboardFragment extends Fragment implements DashboardItemListAdapter.OnBackButtonClickListener,
        DashboardItemListAdapter.OnRefreshMenuBtnClickListener,
        DashboardItemListAdapter.OnMaximizeBtnClickListener,
        DashboardItemListAdapter.OnShareBtnClickListener,
        DashboardItemListAdapter.OnInfoBtnShareClickListener {

    /**
     * Argument keys written by create and read back in onCreate and onCreateView; DASHBOARD_ID is
     * also read again when deciding whether to show the period buttons.
     */
    public static final String ARG_PAGE = "page";
    public static final String DASHBOARD_ID = "dashboardId";
    public static final String PAGE_TITLE = "pageTitle";
    public static final String DASHBOARD_LIST = "DASHBOARDSLIST";

    /**
     * Starts as an immutable empty list so size checks work before onCreate; onCreate then
     * replaces it with the list from the arguments.
     */
    private List<Dashboard> dashboards = Collections.emptyList();
    /**
     * Index of this page in dashboards; it is compared with the Integer positions that arrive
     * through consumeResponse.
     */
    private int mPageNumber;
    private String dashboardId;
    private Activity activity;
    private DashboardViewModel viewModel;
    private DashboardFragmentBinding binding;
    /**
     * Holds exactly the period buttons currently in llChronologyList; clearAllChronologyButtons
     * empties it and createChronologyButton adds to it, so the selection loops only see live
     * buttons.
     */
    private ArrayList<TextView> chronologyButtons = new ArrayList<>();
    private Utility utility;
    private DashboardItemListAdapter adapter = null;
    private ProgressDialog progressDialog;
    /**
     * Toast de-duplication state used by showAToast; -1 means nothing has been shown yet, and
     * clearCurrentPageData resets both fields.
     */
    private String lastToastMsg = "";
    private long toastMsgShownAt = -1;
    /**
     * Collects every Rx chain started here so onDestroy can cancel pending requests, bitmap
     * captures and image saves.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once in onCreateView; when false, initializeViews shows only the inactive-user panel
     * and processSuccessResponse ignores every payload.
     */
    private boolean userStatus;

    /**
     * Packs the page index, id, title and the whole dashboard list into arguments so they survive
     * fragment re-creation; each page gets its own copy of the full list.
     */
    public static DashboardFragment create(int pageNumber, String dashboardId, String pageTitle, List<Dashboard> dashboards) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putString(DASHBOARD_ID, dashboardId);
        args.putString(PAGE_TITLE, pageTitle);
        // The cast throws ClassCastException if the runtime class of the passed list does not
        // implement Serializable.
        args.putSerializable(DASHBOARD_LIST, (Serializable) dashboards);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed to be present, so the fragment must be built through create.
        mPageNumber = getArguments().getInt(ARG_PAGE);
        dashboardId = getArguments().getString(DASHBOARD_ID);
        dashboards = (List<Dashboard>) getArguments().getSerializable(DASHBOARD_LIST);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        // Scoped to this fragment, so each page keeps its own view model state.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        activity = getActivity();
        utility = new Utility(getActivity());
        // Must be read before initializeViews, because that method branches on it.
        userStatus = utility.getUserInfo().isStatus();
        viewModel.setPageTitle(getArguments().getString(PAGE_TITLE));
        View view = binding.getRoot();
        initializeViews();
        return view;
    }

    /**
     * For an active user it sets up the list, the period buttons and the observers. For an
     * inactive user it shows only the inactive panel, so the observers and the refresh listener
     * are never attached.
     */
    private void initializeViews() {
        if (userStatus) {
            progressDialog = Utility.getProgressDialog(activity, "Please Wait . . .");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.rcvDashboardItemList.setLayoutManager(linearLayoutManager);
            binding.rcvDashboardItemList.setNestedScrollingEnabled(false);
            // Button visibility here comes from the value saved for this dashboard id;
            // processSuccessResponse may change it later when a Dashboard payload arrives.
            if (utility.shouldShowChronologyButtonsFromSP(getArguments().getString(DASHBOARD_ID))) {
                createChronologyButtons();
            } else {
                clearAllChronologyButtons();
            }
            populateViews();
        } else {
            binding.llInactiveUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the current dashboard, attaches both response sources and may restore the saved page
     * once.
     */
    private void populateViews() {

        // Guards against a page index beyond the list, which can happen when the list is empty.
        if (mPageNumber < dashboards.size()) {
            viewModel.setCurrentDashboard(dashboards.get(mPageNumber));
        }

        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);
        // This LiveData is static and shared, so every page observes every selection;
        // processSuccessResponse filters Integer payloads by position.
        AllDashboardFragment.newDashboardSelected.observe(getViewLifecycleOwner(), this::consumeResponse);

        // Only the first page that finds saved state belonging to it restores it;
        // populateViewFromSP clears the flag so later pages load from the network.
        if (MainActivity.shouldShowFromSpFirstTime) {
            if (isSpValid()) {
                populateViewFromSP();
            }
        }

        // Starts with the spinner off; consumeResponse turns it on for LOADING.
        binding.pullToRefresh.setRefreshing(false);
        binding.pullToRefresh.setOnRefreshListener(this::doRefresh);
    }

    /**
     * Throttles pull-to-refresh. lastRequestTime of 0 means no request yet, so both checks are
     * skipped and the request goes out at once. Otherwise, if Utility.isThirtySecondElapsed is
     * false the user is told to wait; if only Utility.isFiveMinutesElapsed is false a confirm
     * dialog decides; else the request is sent.
     */
    private void doRefresh() {
        if (Utility.isNetworkAvailable(activity)) {
            if (lastRequestTime > 0 && !Utility.isThirtySecondElapsed(lastRequestTime)) {
                String msg = "Please try again after " + Utility.timeRemainingUntilThirtySecond(lastRequestTime) + " sec...";
                S.T(activity, msg);
                hideProgressDialog();
            } else if (lastRequestTime > 0 && !Utility.isFiveMinutesElapsed(lastRequestTime)) {
                String messageInfo = "Do you want to refresh?";
                buildAlertDialogForAskOnReload(messageInfo);
            } else {
                sendDashboardDataReq();
            }
        } else {
            // Offline: only stop the spinner that the pull gesture started.
            hideProgressDialog();
        }
    }

    /**
     * The dialog cannot be dismissed outside its buttons, so one of them always runs: OK sends the
     * request, No stops the spinner left on by the pull.
     */
    private void buildAlertDialogForAskOnReload(String msg) {
        String positive = getString(R.string.ok);
        String negative = getString(R.string.no);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, id) -> sendDashboardDataReq())
                .setNegativeButton(negative, (dialog, id) -> {
                    dialog.cancel();
                    hideProgressDialog();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Returns true only when saved insight requests exist and at least one item stack has a top
     * entry holding a response or an error. Malformed JSON lands in the catch, and a null list
     * from Gson makes the loop throw into the catch, so both give false.
     */
    private boolean isSpValid() {
        try {
            if (TextUtils.isEmpty(utility.getCurrentDashboardInfo().getInsightRequests())) {
                return false;
            }
            String json = utility.getCurrentDashboardInfo().getDashboardItems();
            List<Stack<DashboardItemInfo>> dashboardItemInfos = new Gson()
                    .fromJson(json, new TypeToken<List<Stack<DashboardItemInfo>>>(){}.getType());

            for (Stack<DashboardItemInfo> itemStack : dashboardItemInfos) {
                // Null or empty stacks, and stacks whose top entry is null, are skipped, not
                // treated as invalid.
                if (itemStack == null || itemStack.empty() || itemStack.peek() == null) {
                    continue;
                }

                DashboardItemInfo info = itemStack.peek();
                if (info.getDashboardObjResponse() != null || info.getInsightErrorResponse() != null) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Saved state belongs to this page only when all three JSON fields are present and both the
     * stored title and dashboard id match this page; any mismatch means the data was saved by
     * another page.
     */
    private boolean shouldPopulate() {
        CurrentDashboardInfo currentDashboardInfo = utility.getCurrentDashboardInfo();
        return !TextUtils.isEmpty(currentDashboardInfo.getDashboardObjs()) &&
                !TextUtils.isEmpty(currentDashboardInfo.getDashboardItems()) &&
                !TextUtils.isEmpty(currentDashboardInfo.getFilterKey()) &&
                viewModel.getPageTitle().equals(currentDashboardInfo.getPageTitle()) &&
                dashboardId.equals(currentDashboardInfo.getDashboardId());
    }

    /**
     * Rebuilds the page from saved JSON, restores the highlighted period button and builds the
     * adapter.
     */
    private void populateViewFromSP() {
        if (TextUtils.isEmpty(utility.getCurrentDashboardInfo().getPageTitle())) {
            // With no saved title there is nothing to restore for any page, so the first-time flag
            // is dropped at once.
            MainActivity.shouldShowFromSpFirstTime = false;
        }

        if (shouldPopulate()) {

            String json = utility.getCurrentDashboardInfo().getDashboardObjs();
            List<DashboardObj> dashboardObjs = new Gson().fromJson(json, new TypeToken<List<DashboardObj>>(){}.getType());

            json = utility.getCurrentDashboardInfo().getDashboardItems();
            List<Stack<DashboardItemInfo>> dashboardItemInfos = new Gson()
                    .fromJson(json, new TypeToken<List<Stack<DashboardItemInfo>>>(){}.getType());

            json = utility.getCurrentDashboardInfo().getInsightRequests();
            List<Stack<InsightRequest>> insightRequests = new Gson()
                    .fromJson(json, new TypeToken<List<Stack<InsightRequest>>>(){}.getType());

            // Marking the view model as having data stops requestForLatestData from fetching again
            // for this page.
            viewModel.setDashboardObjs(dashboardObjs);
            viewModel.setDashboardItemInfos(dashboardItemInfos);
            viewModel.setInsightRequestList(insightRequests);
            viewModel.setHasDashboardData(true);

            MainActivity.shouldShowFromSpFirstTime = false;

            // Buttons were built in initializeViews before this runs. The button whose tag equals
            // the saved key is highlighted and its key is copied to the view model; if no tag
            // matches, the view model's key stays unchanged.
            String filterKey = utility.getCurrentDashboardInfo().getFilterKey();
            for (TextView textView : chronologyButtons) {
                boolean selected = filterKey.equals(textView.getTag());
                if (selected) {
                    textView.setTextColor(getResources().getColor(R.color.colorChronologyBtnText));
                    textView.setBackgroundResource(R.drawable.customborder_chronology_btn);
                    viewModel.setFilterKey((String) textView.getTag());
                } else {
                    textView.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    textView.setBackgroundResource(R.color.colorChronologyBtnBck);
                }
            }

            // Both lists must be non-null and non-empty; otherwise no adapter is set and the list
            // stays blank until a network response arrives.
            if (dashboardObjs != null && dashboardItemInfos != null &&
                    !dashboardObjs.isEmpty() && !dashboardItemInfos.isEmpty()) {
                initializeAndSetDashboardItemListAdapter();
            }
        }
    }

    /**
     * Builds a new adapter from the view model's current lists and registers this fragment for
     * every row callback; each call replaces the adapter on the RecyclerView.
     */
    private void initializeAndSetDashboardItemListAdapter() {
        adapter = new DashboardItemListAdapter(activity, viewModel.getDashboardObjs(),
                viewModel.getDashboardItemInfos(), viewModel);
        adapter.setOnBackButtonClickListener(this);
        adapter.setOnRefreshMenuBtnClickListener(this);
        adapter.setOnMaximizeBtnClickListener(this);
        adapter.setOnShareBtnClickListener(this);
        adapter.setOnInfoBtnShareClickListener(this);
        binding.rcvDashboardItemList.setAdapter(adapter);
    }

    /**
     * LOADING only turns the spinner on; SUCCESS and ERROR both turn it off before handing the
     * payload or the error on.
     */
    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                binding.pullToRefresh.setRefreshing(true);
                break;

            case SUCCESS:
                hideProgressDialog();
                processSuccessResponse(apiResponse.getData());
                break;

            case ERROR:
                hideProgressDialog();
                processErrorResponse(apiResponse);
                break;
        }
    }

    /**
     * An error text equal to the no_toast string is only logged. Otherwise an inactive dashboard
     * gets the overlay with its caption, and any other error is shown only on the page the user is
     * looking at. The adapter is refreshed in every case so loaded items show their error state.
     */
    private void processErrorResponse(ApiResponse apiResponse) {

        S.L("" + apiResponse.getError());
        if (!apiResponse.getError().equals(activity.getString(R.string.no_toast))) {
            if (viewModel.isDashboardInactive()) {
                binding.rlDashboardInactive.setVisibility(View.VISIBLE);
                binding.tvDashboardInactive.setText(viewModel.getCurrentDashboard().getCaption() +
                        " is not available. Please contact administrator.");
            } else if (getUserVisibleHint()) {
                showAToast("" + apiResponse.getError());
            }
        }

        if (adapter != null) {
            notifyAdapterForLatestData();
        }
    }

    /**
     * Turns the spinner on only when no network is available.
     */
    private void makeProgressDialogVisibleAgain() {
        if (!Utility.isNetworkAvailable(activity)) {
            binding.pullToRefresh.setRefreshing(true);
        }
    }

    /**
     * Payload routing: a String tag says what finished loading, a Dashboard carries timeline
     * settings for the buttons, and an Integer is a selected page position. Nothing happens for
     * null data or an inactive user.
     */
    private void processSuccessResponse(Object data) {

        if (data != null && userStatus) {
            if (binding.rlNoInternet.getVisibility() == View.VISIBLE) {
                binding.rlNoInternet.setVisibility(View.GONE);
            }
            if (!viewModel.isDashboardInactive()) {
                binding.rlDashboardInactive.setVisibility(View.GONE);
            }
            if (data instanceof String) {
                // A full dashboard load first resets the toast state and refreshes the old
                // adapter, then builds a new one.
                if (data.equals("DASHBOARD_DATA")) {
                    clearCurrentPageData();
                    processDashboardData();
                }
                if (data.equals("DASHBOARD_ITEM_DATA") || data.equals("DASHBOARD_OBJ_INFO_DATA")) {
                    processDashboardItemData();
                }
                // Reached after the refresh-token request started by showAToast succeeds; the
                // dashboard request is sent again.
                if (data.equals("REFRESH_TOKEN_REQ_DATA")) {
                    sendDashboardDataReq();
                }
            }
            if (data instanceof Dashboard) {
                Dashboard dashboard = (Dashboard) data;
                // Decided from this response's timeline, unlike the saved-preference check used on
                // view creation.
                boolean show = utility.shouldShowChronologyButtons(dashboard.getTimeline());
                if (show) {
                    createChronologyButtons();
                } else {
                    clearAllChronologyButtons();
                }
            }
            // Fetches only if this page matches and has no data, then saves state if the caption
            // matches.
            if (data instanceof Integer) {
                Integer pos = (Integer) data;
                requestForLatestData(pos);
                processDataFromAllDashboardFragment(pos);
            }
        }
    }

    /**
     * Only the page at the selected position, and only if it has no data yet, starts a request;
     * restored or loaded pages are not fetched again.
     */
    private void requestForLatestData(Integer pos) {
        if (pos != null) {
            if (pos == mPageNumber && !viewModel.isHasDashboardData()) {
                sendDashboardDataReq();
            }
        }
    }

    private void processDashboardData() {
        initializeAndSetDashboardItemListAdapter();
        saveAfterGettingSuccessfulResponse();
    }

    /**
     * Item-level results reuse the adapter when one exists and only build it on the first result.
     */
    private void processDashboardItemData() {
        if (adapter == null) {
            initializeAndSetDashboardItemListAdapter();
        } else {
            notifyAdapterForLatestData();
        }
        saveAfterGettingSuccessfulResponse();
    }

    /**
     * Position 0 means no single item to target, so the whole list is redrawn; any other value
     * updates one row. Failures are logged to Crashlytics with a fixed prefix and not rethrown.
     */
    private void notifyAdapterForLatestData() {
        try {
            if (viewModel.getPositionOfTheLatestChangeItem() == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(viewModel.getPositionOfTheLatestChangeItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log("4-> InsightLog: " + e.getMessage());
        }
    }

    /**
     * Runs on every page for each selection. Only the page whose caption equals its title saves
     * its current lists as the current dashboard, even if they are empty, so the next launch
     * restores the page the user left on.
     */
    private void processDataFromAllDashboardFragment(Integer pos) {
        if (pos >= 0 && pos < dashboards.size()) {
            Dashboard dashboard = dashboards.get(pos);
            if (dashboard != null && dashboard.getCaption() != null
                    && dashboard.getCaption().equals(viewModel.getPageTitle())) {
                binding.rlNoInternet.setVisibility(View.GONE);
                saveCurrentDashboardInfoToSp(dashboard.getId(), viewModel.getDashboardObjs(),
                        viewModel.getDashboardItemInfos(), viewModel.getFilterKey(),
                        viewModel.getPageTitle(), viewModel.getInsightRequestList());

                // The no-internet panel is shown only when nothing is loaded, the dashboard is
                // active and the device is offline.
                if (!viewModel.isDashboardInactive() && viewModel.getDashboardObjs().isEmpty() &&
                        viewModel.getDashboardItemInfos().isEmpty() && !Utility.isNetworkAvailable(activity)) {
                    binding.rlNoInternet.setVisibility(View.VISIBLE);
                }
                if (viewModel.isDashboardInactive()) {
                    binding.rlDashboardInactive.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Prefixed messages are routed instead of shown. [LOGOUT] passes the message on without the
     * prefix and signs the user out; [REFRESH-TOKEN] shows nothing and asks the view model for a
     * new token. Example: one error at t=0 is handled, the same text at t=5 s is dropped, and at
     * t=8 s it is handled again.
     */
    private void showAToast(String msg) {
        // when consecutive toasts came with the same message, then it do not show after first time.
        // but after 7 seconds of latest shown-time of same msg toast, it will show.
        if (TextUtils.isEmpty(lastToastMsg) || !lastToastMsg.equals(msg) ||
                (toastMsgShownAt == -1 || System.currentTimeMillis() > (toastMsgShownAt + (7 * 1000)))) {
            toastMsgShownAt = System.currentTimeMillis();
            lastToastMsg = msg;
            if (msg.startsWith("[LOGOUT]")) {
                S.T(activity, msg.replace("[LOGOUT]", ""));
                goToStart();
            } else if (lastToastMsg.startsWith("[REFRESH-TOKEN]")) {
                viewModel.sendRefreshTokenReq();
            } else {
                S.T(activity, msg);
            }
        }
    }

    /**
     * Wipes saved user data, the stored image and all three cached API services before leaving, so
     * nothing from the old session is reused.
     */
    private void goToStart() {
        utility.clearData();
        utility.deleteImageFromDisk();
        ApiUtils.clearApiService();
        ApiUtils.clearOSSApiService();
        ApiUtils.clearOSSDevApiService();
        goToStartActivity();
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the dashboard
     * after sign-out.
     */
    private void goToStartActivity() {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Only the visible page saves, so responses for background pages do not overwrite the saved
     * current dashboard. The button visibility is then read again from preferences.
     */
    private void saveAfterGettingSuccessfulResponse() {
        if (getUserVisibleHint()) {
            saveCurrentDashboardInfoToSp(dashboardId, viewModel.getDashboardObjs(),
                    viewModel.getDashboardItemInfos(), viewModel.getFilterKey(),
                    viewModel.getPageTitle(), viewModel.getInsightRequestList());

            if (utility.shouldShowChronologyButtonsFromSP(getArguments().getString(DASHBOARD_ID))) {
                createChronologyButtons();
            } else {
                clearAllChronologyButtons();
            }
        }
    }

    /**
     * Serializes the three lists to JSON and stores them with the id, filter key and title as one
     * record; isSpValid, shouldPopulate and populateViewFromSP read it back with matching
     * TypeTokens.
     */
    private void saveCurrentDashboardInfoToSp(String dashboardId, List<DashboardObj> dashboardObjs,
                                              List<Stack<DashboardItemInfo>> dashboardItemInfos, String filterKey,
                                              String pageTitle, List<Stack<InsightRequest>> insightRequests) {

        Gson gson = new Gson();
        String dashboardObjsJson = gson.toJson(dashboardObjs);
        String dashboardItemInfosJson = gson.toJson(dashboardItemInfos);
        String insightRequestsJson = gson.toJson(insightRequests);
        utility.saveCurrentDashboardInfo(new CurrentDashboardInfo(dashboardId, dashboardObjsJson, dashboardItemInfosJson, filterKey, pageTitle, insightRequestsJson));
    }

    /**
     * Hides both dividers and the button row, and drops the button references so old views are not
     * styled or matched later.
     */
    private void clearAllChronologyButtons() {
        binding.vwDivider1.setVisibility(View.GONE);
        binding.vwDivider2.setVisibility(View.GONE);
        binding.llChronologyList.removeAllViews();
        binding.llChronologyList.setVisibility(View.GONE);
        chronologyButtons.clear();
    }

    /**
     * Clears first, so repeated calls never duplicate buttons. Titles and filter keys are paired
     * by index: current month with this_month, previous month with last_month, and current year
     * with this_year.
     */
    private void createChronologyButtons() {
        clearAllChronologyButtons();
        binding.llChronologyList.setVisibility(View.VISIBLE);
        String[] buttonTitles = {Utility.getCurrentMonthName(), Utility.getPreviousMonthName(), Utility.getCurrentYear()};
        String[] filterKeys = {"this_month", "last_month", "this_year"};
        // Converted once and shared by all buttons: 4 dp is the buttons' vertical padding and 8 dp
        // their side margin.
        int buttonMarginFromDp = Utility.getPixelFromDp(activity, 4);
        int pxFromDpWeight = Utility.getPixelFromDp(activity, 8);
        int pxFromDpPadding = Utility.getPixelFromDp(activity, 16);

        // Each spacer and each button wrapper has weight 1 and width 0, so the row splits into
        // five equal parts and the three buttons fill the middle three.
        binding.llChronologyList.addView(addDummyLL()); // First Dummy LL
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = createChronologyButton(buttonTitles, filterKeys[i],
                    buttonMarginFromDp, pxFromDpPadding, pxFromDpWeight, i);
            // Add LinearLayout to root LinearLayout.
            binding.llChronologyList.addView(linearLayout);
        }
        binding.llChronologyList.addView(addDummyLL()); // Second Dummy LL
    }

    /**
     * Builds an empty weighted spacer used on both sides of the button row.
     */
    private LinearLayout addDummyLL() {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Builds one period button with id i and its filter key as tag, styled as selected when the
     * key equals the view model's. It wraps the button in a weighted LinearLayout and records it
     * in chronologyButtons.
     */
    private LinearLayout createChronologyButton(String[] buttonTitles, String filterKey, int buttonMarginFromDp,
                                                int pxFromDpPadding, int pxFromDpWeight, int i) {
        // Now configure TextView width/height and margins.
        TextView button = new TextView(activity);
        // Ids 0 to 2 are unique within the row, and the click handler uses them to find the tapped
        // button.
        button.setId(i);
        button.setAllCaps(false);
        button.setText(buttonTitles[i]);
        button.setTextAppearance(activity, R.style.ChronologyButtonStyle);
        button.setPadding(0, buttonMarginFromDp, 0, buttonMarginFromDp);
        button.setGravity(Gravity.CENTER);
        button.setTag(filterKey);

        boolean isSelected = viewModel.getFilterKey().equals(filterKey);
        if (isSelected) {
            button.setTextColor(getResources().getColor(R.color.colorChronologyBtnText));
            button.setBackgroundResource(R.drawable.customborder_chronology_btn);
        } else {
            button.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            button.setBackgroundResource(R.color.colorChronologyBtnBck);
        }

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(0, 0, 0, 0);
        button.setLayoutParams(buttonParams);

        // Works only online: clears the page data and the view model lists, then restyles each
        // button. The single matching id sets the new filter key and sends exactly one request.
        button.setOnClickListener(v -> {
            if (Utility.isNetworkAvailable(activity)) {
                clearCurrentPageData();
                clearCurrentPageDataOfViewModel();
                for (TextView textView : chronologyButtons) {
                    if (v.getId() == textView.getId()) {
                        textView.setTextColor(getResources().getColor(R.color.colorChronologyBtnText));
                        textView.setBackgroundResource(R.drawable.customborder_chronology_btn);
                        viewModel.setFilterKey((String) button.getTag());
                        sendDashboardDataReq();
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                        textView.setBackgroundResource(R.color.colorChronologyBtnBck);
                    }
                }
            }
        });

        chronologyButtons.add(button);

        // Create LinearLayout
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.gravity = Gravity.CENTER;
        // Every wrapper gets an 8 dp left margin; the last one (i = 2 of 3) also gets 8 dp on the
        // right.
        if (i < buttonTitles.length - 1) {
            lp.setMargins(pxFromDpWeight, 0, 0, 0);
        } else {
            lp.setMargins(pxFromDpWeight, 0, pxFromDpWeight, 0);
        }
        linearLayout.setLayoutParams(lp);
        linearLayout.addView(button);
        return linearLayout;
    }

    /**
     * Resetting the toast state lets an error identical to the last one show at once after a
     * reload.
     */
    private void clearCurrentPageData() {
        lastToastMsg = "";
        toastMsgShownAt = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the view model's lists and map in place and skips ones that are null or already
     * empty.
     */
    private void clearCurrentPageDataOfViewModel() {
        if (viewModel.getDashboardObjs() != null && !viewModel.getDashboardObjs().isEmpty()) {
            viewModel.getDashboardObjs().clear();
        }
        if (viewModel.getDashboardItemInfos() != null && !viewModel.getDashboardItemInfos().isEmpty()) {
            viewModel.getDashboardItemInfos().clear();
        }
        if (viewModel.getObjPositionMap() != null && !viewModel.getObjPositionMap().isEmpty()) {
            viewModel.getObjPositionMap().clear();
        }
        if (viewModel.getInsightRequestList() != null && !viewModel.getInsightRequestList().isEmpty()) {
            viewModel.getInsightRequestList().clear();
        }
    }

    /**
     * Set when a request is scheduled, not when it completes, and read by doRefresh for
     * throttling.
     */
    private long lastRequestTime = 0;
    /**
     * Waits one second, turns the spinner on if online, waits one more second, then asks the view
     * model on the main thread, about two seconds in all. Single.timer emits on the computation
     * scheduler, so the spinner change is posted with runOnUiThread. Errors are only logged.
     */
    private void sendDashboardDataReq() {
        lastRequestTime = System.currentTimeMillis();
        disposables.add(Single.timer(1, TimeUnit.SECONDS)
                .flatMap(interval -> {
                    if (Utility.isNetworkAvailable(activity)) {
                        activity.runOnUiThread(() -> binding.pullToRefresh.setRefreshing(true));
                    }
                    return Single.create((SingleEmitter<String> emitter) -> emitter.onSuccess("Request for latest data . . ."));
                })
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    viewModel.sendExplicitDashboardDataReq();
                }, throwable -> {
                    S.L("Error: " + throwable.getMessage());
                }));
    }

    /**
     * Stops only the pull-to-refresh spinner, and only if it is running; progressDialog is not
     * touched.
     */
    private void hideProgressDialog() {
        if (binding.pullToRefresh.isRefreshing()) {
            binding.pullToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

    // DashboardItemListAdapter Callbacks
    @SuppressWarnings("unchecked")
    @Override
    public void onBackButtonClickListener(int position) {
        Stack<DashboardItemInfo> itemStack = viewModel.getDashboardItemInfos().get(position);
        Stack<InsightRequest> insightRequestStack = viewModel.getInsightRequestList().get(position);
        // The request stack is popped on its own rule, before and apart from the item stack check.
        if (insightRequestStack.size() > 1) {
            insightRequestStack.pop();
        }
        if (itemStack.size() > 1) {
            DashboardItemInfo itemInfo = itemStack.peek();
            if (itemInfo != null) {
                // The position-map entry keyed by the popped item's requested object id is dropped
                // with it.
                if (viewModel.getObjPositionMap().containsKey(itemInfo.getRequestedObjId())) {
                    viewModel.getObjPositionMap().remove(itemInfo.getRequestedObjId());
                }
                itemStack.pop();
                adapter.notifyItemChanged(position);

                // save on SP
                if (viewModel.getDashboardObjs() != null && viewModel.getDashboardItemInfos() != null) {
                    saveCurrentDashboardInfoToSp(dashboardId, viewModel.getDashboardObjs(),
                            viewModel.getDashboardItemInfos(), viewModel.getFilterKey(),
                            viewModel.getPageTitle(), viewModel.getInsightRequestList());
                }
            }
        }
    }

    @Override
    public void onRefreshMenuBtnClicked(int position) {
        viewModel.refreshDashboardItem(position);
    }

    @Override
    public void onMaximizeBtnClicked(DashboardItem item) {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        String data = new Gson().toJson(item);
        utility.putStringInPref("fullScreenData", data);
        intent.putExtra("filterKey", viewModel.getFilterKey());
        startActivity(intent);
    }

    /**
     * The LIST item waiting for the storage permission before its CSV export;
     * decodeImageOrCsvForShare reads it.
     */
    private DashboardItem dashboardItem = null;
    @Override
    public void onShareBtnClicked(DashboardItem dashboardItem, LinearLayout linearLayout) {
        if (dashboardItem.getType().equals("LIST")) {
            bitmap = null;
            this.dashboardItem = dashboardItem;
            checkPermission(null);
        } else {
            this.dashboardItem = null;
            generateBitmap(linearLayout);
        }
    }

    /**
     * The drawing cache is copied with Bitmap.createBitmap so the cache can be turned off right
     * after. The copy is also stored in the bitmap field for the permission callback, and the
     * cache is turned off on both success and failure.
     */
    private void generateBitmap(LinearLayout linearLayout) {
        linearLayout.setDrawingCacheEnabled(true);
        disposables.add(
                Single.fromCallable(() -> bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache()))
                        // The drawing cache may only be touched on the main thread.
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> {
                            linearLayout.setDrawingCacheEnabled(false);
                            checkPermission(bitmap);
                        }, throwable -> {
                            S.T(activity, "" + throwable.getMessage());
                            linearLayout.setDrawingCacheEnabled(false);
                        })
        );
    }

    /**
     * The screenshot waiting to be shared; kept in a field because onRequestPermissionsResult
     * receives no bitmap.
     */
    private Bitmap bitmap = null;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 10174;
    /**
     * From Android M on, storage write permission is granted at runtime, so a missing grant starts
     * a request whose result resumes the share from the stored fields. Below M it was granted at
     * install, so sharing goes ahead at once.
     */
    private void checkPermission(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            } else {
                decodeImageOrCsvForShare(bitmap);
            }
        } else {
            // permission has been granted, continue as usual
            decodeImageOrCsvForShare(bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant the share resumes from the stored fields; on a denial or an empty result the
        // user gets a message and nothing is written.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, continue sharing
                    decodeImageOrCsvForShare(bitmap);

                } else {
                    S.T(activity, "You need to give permission for sharing this content");
                }
        }
    }

    /**
     * Priority is screenshot, then LIST item, then info lists; the handlers reset the other
     * fields. If none is set, nothing happens.
     */
    private void decodeImageOrCsvForShare(Bitmap bitmap) {
        if (bitmap != null) {
            saveImage(bitmap);
        } else if (dashboardItem != null) {
            prepareTableDataForExport(dashboardItem);
        } else if (valueList != null && !valueList.isEmpty()) {
            shareInfoData(labelList, valueList, value2List);
        }
    }

    /**
     * Flushes before closing; the checked exception is allowed because Rx consumers may throw.
     */
    private void closeFileOutputStream(@NonNull OutputStream fos) throws Exception {
        fos.flush();
        fos.close();
    }

    /**
     * Rows come from DashboardItemRepositoryImpl, and the file name comes from
     * Utility.processTitle with .csv added. When there are no rows the writer is closed and
     * nothing is shared. From Android N on the file is shared through a FileProvider content URI,
     * since file URIs passed to other apps throw FileUriExposedException there. Any failure shows
     * a generic error.
     */
    private void prepareTableDataForExport(DashboardItem item) {
        if (Utility.isExternalStorageWritable()) {
            try {
                List<String[]> dataForExport = new DashboardItemRepositoryImpl().createListForShare(item);
                // Create a File for saving the csv
                File file = getFileForShare(Utility.processTitle(item) + ".csv");

                CSVWriter csvWriter = new CSVWriter(new FileWriter(file), ',');

                if (!dataForExport.isEmpty()) {
                    csvWriter.writeAll(dataForExport);
                    csvWriter.close();
                    Uri shareUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        shareUri = FileProvider.getUriForFile(activity,
                                activity.getPackageName() + ".my.package.name.provider", file);
                    } else {
                        shareUri = Uri.fromFile(file);
                    }

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, Utility.processTitle(item));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    shareIntent.setType("text/csv");
                    startActivity(shareIntent);
                } else {
                    csvWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                S.L(e.getMessage());
                S.T(activity, "Error Occurred.");
            }
        } else {
            S.T(activity, "No external storage available.");
        }
    }

    /**
     * Creates only the last folder level when missing, and reuses an existing file of the same
     * name. Each slash becomes a dash so a title cannot add path levels: "Sales/Region.csv"
     * becomes "Sales-Region.csv". IOException from createNewFile goes to the caller.
     */
    private File getFileForShare(String fileName) throws IOException {
        File insightsDir = Utility.getInsightdbFolderPath(activity);
        if (!insightsDir.exists()) {
            insightsDir.mkdir();
        }
        File outputFile = new File(insightsDir, fileName.replace("/", "-"));
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }
        return outputFile;
    }

    /**
     * Compresses the bitmap as a JPEG at quality 90 on an io thread and builds the share URI
     * there. The progress dialog is shown on subscribe and dismissed in both callbacks, and the
     * image is offered through a chooser. An IOException while creating or opening the file gets
     * its own message.
     */
    private void saveImage(Bitmap bitmap) {
        try {
            if (Utility.isExternalStorageWritable()) {
                // Create a File for saving an image or csv
                File file = getFileForShare("insight_chart_image.jpg");
                // The stream is opened here but compressed on an io thread, and it is closed in
                // both result callbacks, or on disposal when the fragment is destroyed first.
                // Every shared image overwrites the same file.
                OutputStream fos = new FileOutputStream(file);
                disposables.add(
                        Single.fromCallable(() -> {
                            // Save the screenshot to the file system
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            Uri shareUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareUri = FileProvider.getUriForFile(activity,
                                        activity.getPackageName() + ".my.package.name.provider", file);
                            } else {
                                shareUri = Uri.fromFile(file);
                            }
                            return shareUri;
                        }).doOnSubscribe(disposable -> activity.runOnUiThread(() -> progressDialog.show()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnDispose(fos::close)
                                .subscribe(uri -> {
                                    closeFileOutputStream(fos);
                                    progressDialog.dismiss();

                                    final Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "insight_chart_image");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setType("image/jpeg");
                                    startActivity(Intent.createChooser(intent, "Share Image"));
                                }, throwable -> {
                                    closeFileOutputStream(fos);
                                    progressDialog.dismiss();
                                    S.T(activity, "" + throwable.getMessage());
                                })
                );
            } else {
                S.T(activity, "No external storage available.");
            }
        } catch (Exception e) {
            // FileNotFoundException from opening the stream is an IOException, so it also gets the
            // file-creation message.
            if (e instanceof IOException) {
                S.T(activity, "Share failed, couldn't create file for sharing.");
            } else {
                e.printStackTrace();
                S.T(activity, "Error Occurred.");
            }
        }
    }

    /**
     * Title and lists of the info share waiting for the storage permission; shareInfoData builds
     * the CSV from them.
     */
    private String title = "";
    private List<String> labelList;
    private List<String> valueList;
    private List<String> value2List;

    /**
     * Stores the info data and clears the bitmap and item fields, so decodeImageOrCsvForShare
     * chooses the info export.
     */
    @Override
    public void onInfoBtnShareClicked(String title, List<String> labelList, List<String> valueList,
                                      List<String> value2List) {
        bitmap = null;
        dashboardItem = null;
        this.title = title;
        this.labelList = labelList;
        this.valueList = valueList;
        this.value2List = value2List;
        checkPermission(null);
    }

    /**
     * Writes a header row and one row per entry in valueList, with two columns, or three when
     * value2List is not empty. Example: an empty value2List, label "A" and value "12" give the row
     * {"A", formatted 12}. labelList and value2List must be at least as long as valueList; any
     * failure, including an index error, shows "Error Occurred".
     */
    private void shareInfoData(List<String> labelList, List<String> valueList, List<String> value2List) {

        // Create a File for saving the csv
        if (Utility.isExternalStorageWritable()) {
            try {

                // The title goes through Utility.nullToEmptyString before it is used as the file
                // name.
                File file = getFileForShare(Utility.nullToEmptyString(title) + ".csv");

                CSVWriter csvWriter = new CSVWriter(new FileWriter(file), ',');

                String[] headerRow = value2List.isEmpty() ? new String[2] : new String[3];
                headerRow[0] = "Label";
                headerRow[1] = "Value 1";
                if (!value2List.isEmpty()) headerRow[2] = "Value 2";
                csvWriter.writeNext(headerRow);

                for (int i = 0; i < valueList.size(); i++) {
                    String[] row = value2List.isEmpty() ? new String[2] : new String[3];
                    row[0] = labelList.get(i);
                    // Each value is parsed with Utility.parseDouble and formatted with
                    // Utility.convertTotalInvestmentToString.
                    row[1] = "" + Utility.convertTotalInvestmentToString(Utility.parseDouble(valueList.get(i)));
                    if (!value2List.isEmpty()) row[2] = "" + Utility.convertTotalInvestmentToString(Utility.parseDouble(value2List.get(i)));
                    csvWriter.writeNext(row);
                }

                csvWriter.close();
                Uri shareUri;
                // As in the other exports, Android N and later get a FileProvider content URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".my.package.name.provider", file);
                } else {
                    shareUri = Uri.fromFile(file);
                }

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, Utility.nullToEmptyString(title));
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setType("text/html");
                startActivity(shareIntent);
            } catch (Exception e) {
                S.T(activity, "Error Occurred");
            }
        } else {
            S.T(activity, "No external storage available.");
        }
    }
}
