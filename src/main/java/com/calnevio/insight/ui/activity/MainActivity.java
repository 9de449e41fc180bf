/*
 * Hosts the app's main navigation: a navigation host, an end-side drawer whose list shows six
 * fixed menu items plus the saved dashboards, and the sign-out flow. Drawer clicks only record a
 * choice and close the drawer; onDrawerClosed then acts on it. Scanner, web login and TV go
 * through a camera permission check before navigating, and a chosen dashboard is posted to a
 * static LiveData. Network results and drawer-open requests arrive through the view model's
 * LiveData and meet in consumeResponse. Sign-out goes through the server when an email is stored;
 * otherwise it clears local state and restarts at StartActivity, and a "logout" broadcast also
 * leads there.
 */
package com.calnevio.insight.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevio.insight.NavGraphDirections;
import com.calnevio.insight.R;
import com.calnevio.insight.adapter.NavMenuHeaderListAdapter;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.databinding.MainActivityBinding;
import com.calnevio.insight.model.ExpandedMenuModel;
import com.calnevio.insight.model.LogoutResponse;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.ui.fragment.AllDashboardFragmentDirections;
import com.calnevio.insight.utils.Constants;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
                    , NavMenuHeaderListAdapter.OnNavHeaderViewItemClickListener, NavMenuHeaderListAdapter.OnNavSubMenuViewItemClickListener,
                                    NavMenuHeaderListAdapter.OnNavClrBtnClickListener{

    private MainActivityBinding binding;
    private Activity activity;
    private Utility utility;
    private NavController navController;
    private ProgressDialog pDialog;
    private MainViewModel viewModel;
    private BroadcastReceiver logoutReceiver;
    private IntentFilter filter;
    /**
     * Request code for the camera permission request, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 10175;

    /**
     * Static and process-wide. It is set back to true on Back and before restarting through
     * SpinnerActivity.
     */
    public static boolean shouldShowFromSpFirstTime = true;
    /**
     * Static streams that can be used beyond this instance. The first carries a dashboard chosen
     * in the drawer; the second is a flag that opens the restart dialog when it is true.
     */
    public static MutableLiveData<Dashboard> newDashboardSelectedFromNav = new MutableLiveData<>();
    public static MutableLiveData<Boolean> dashboardListChanged = new MutableLiveData<>();

    //0 : dashboardMenu , 1 : qrAndBarCode, 2 : webLogin, 3 : tvLogin, 4 : settings, 5 : about.
    private int headerMenuItemIdWhenClosed;
    //We will send this value on onDrawerClosed() event.
    private int subMenuItemIdWhenClosed;

    /**
     * Set by a header click, then read when the drawer closes and again when the permission result
     * arrives.
     */
    private Constants.Destination destination;
    /**
     * At most one of these is true after a click. onDrawerClosed and the clear button reset both.
     */
    private boolean isHeaderMenuClicked = false, isSubMenuClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        activity = MainActivity.this;
        utility = new Utility(activity);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        setUpViews();
    }

    private void setUpViews() {
        pDialog = Utility.getProgressDialog(activity, "Please wait . . .");
        // Needs the layout already set, because it looks up nav_host_fragment in the content view.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        binding.navSignOut.setOnClickListener(this);
        initializeRcvMenuAndNavMenuHeaderListAdapter();
        setUpNavDrawerListener();
        setUpObservers();
    }

    //Initializing recycler view adapter for menu list items.
    private void initializeRcvMenuAndNavMenuHeaderListAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcvMenuList.setLayoutManager(layoutManager);
        List<ExpandedMenuModel> menuModelList = new ArrayList<>();
        ExpandedMenuModel dashboardMenu = new ExpandedMenuModel();
        dashboardMenu.setIconImg(R.drawable.ic_dashboard);
        dashboardMenu.setIconName(getString(R.string.dashboard));

        ExpandedMenuModel scannerMenu = new ExpandedMenuModel();
        scannerMenu.setIconImg(R.drawable.ic_qr_code);
        scannerMenu.setIconName(getString(R.string.qr_code_and_bar_code_scanner));

        ExpandedMenuModel webLoginMenu = new ExpandedMenuModel();
        webLoginMenu.setIconImg(R.drawable.ic_web);
        webLoginMenu.setIconName(getString(R.string.web_login));

        ExpandedMenuModel tvLoginMenu = new ExpandedMenuModel();
        tvLoginMenu.setIconImg(R.drawable.ic_tv);
        tvLoginMenu.setIconName(getString(R.string.tv_login));

        ExpandedMenuModel settingsMenu = new ExpandedMenuModel();
        settingsMenu.setIconImg(R.drawable.ic_settings);
        settingsMenu.setIconName(getString(R.string.settings));

        ExpandedMenuModel aboutMenu = new ExpandedMenuModel();
        aboutMenu.setIconImg(R.drawable.ic_about);
        aboutMenu.setIconName(getString(R.string.about));

        // The order of these six menus must match the DESTINATION_MAP keys 0 to 5 that
        // onNavHeaderViewItemClickListener looks up.
        menuModelList.add(dashboardMenu); menuModelList.add(scannerMenu); menuModelList.add(webLoginMenu);
        menuModelList.add(tvLoginMenu); menuModelList.add(settingsMenu); menuModelList.add(aboutMenu);

        // The list is cached in the view model, which outlives configuration changes such as
        // rotation. Only the first creation reads it from utility and stores it there, and
        // onDrawerClosed indexes this same cached list.
        List<Dashboard> dashboardList = viewModel.getNavDashboards();
        if (dashboardList == null) {
            dashboardList = utility.getDashboards();
            viewModel.saveNavDashboards(dashboardList);
        }
        //Adding recycler view adapter.
        NavMenuHeaderListAdapter adapter = new NavMenuHeaderListAdapter(activity, menuModelList, dashboardList, viewModel);
        adapter.setOnNavHeaderViewItemClickListener(MainActivity.this);
        adapter.setOnNavSubMenuViewItemClickListener(MainActivity.this);
        adapter.setOnNavClrBtnClickListener(MainActivity.this);
        binding.rcvMenuList.setAdapter(adapter);
    }

    private void setUpNavDrawerListener() {
        // Actions run here rather than at click time, so the screen changes only after the drawer
        // has fully closed.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (isHeaderMenuClicked) {
                    // Scanner, web login and TV need the camera, so they go through
                    // checkPermission. About and Settings navigate at once, and any other
                    // destination does nothing here.
                    if (destination == Constants.Destination.SCANNER) {
                        checkPermission();
                    }
                    if (destination == Constants.Destination.WEB_LOGIN) {
                        checkPermission();
                    }
                    if (destination == Constants.Destination.TV) {
                        checkPermission();
                    }
                    if (destination == Constants.Destination.ABOUT) {
                        navController.navigate(AllDashboardFragmentDirections.actionAbout());
                    }
                    if (destination == Constants.Destination.SETTINGS) {
                        navController.navigate(AllDashboardFragmentDirections.actionSettings());
                    }
                }
                if (isSubMenuClicked) {
                    // The submenu index is applied to the list the adapter displays.
                    newDashboardSelectedFromNav.setValue(viewModel.getNavDashboards().get(subMenuItemIdWhenClosed));
                }
                // A choice acts once; a later close without one does nothing.
                isHeaderMenuClicked = false;
                isSubMenuClicked = false;
            }
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(View drawerView) {
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Called once camera access is available. Destinations other than these three fall through
     * with no navigation.
     */
    private void goToNextPageAfterPermissionGiven() {
        if (destination == Constants.Destination.SCANNER) {
            navController.navigate(AllDashboardFragmentDirections.actionScanner());
        }
        if (destination == Constants.Destination.WEB_LOGIN) {
            navController.navigate(AllDashboardFragmentDirections.actionWebQrLogin());
        }
        if (destination == Constants.Destination.TV) {
            navController.navigate(AllDashboardFragmentDirections.actionTv());
        }
    }

    //Below methods are for permissions.
    private void checkPermission() {
        // Below Android M, permissions are granted at install time, so navigation goes ahead
        // without asking.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives later in onRequestPermissionsResult, which reads the same
                // destination field.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST);
            } else {
                goToNextPageAfterPermissionGiven();
            }
        } else {
            goToNextPageAfterPermissionGiven();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToNextPageAfterPermissionGiven();
                } else {
                    S.T(activity, "You need to give permission for using this feature.");
                }
            }
        }
    }

    private void setUpObservers() {
        // The receiver is only built here. It is registered in onResume and unregistered in
        // onStop.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null && intent.getAction().equals("logout")) {
                    goToStartActivity();
                }
            }
        };
        // Both streams feed consumeResponse. A drawer-click event therefore has to arrive as
        // SUCCESS data equal to "NAV_DRAWER_CLICKED" to open the drawer.
        viewModel.getResponseLiveData().observe(this, this::consumeResponse);
        viewModel.getNavDrawerClickLiveData().observe(this, this::consumeResponse);
        dashboardListChanged.observe(this, this::processDashboardListChange);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_sign_out) {

            //If email logged in then only send server request to logout.
            if (!TextUtils.isEmpty(utility.getUserInfo().getEmail())) {
                // The result comes back through the response LiveData and is handled as a
                // LogoutResponse in processSuccessResponse.
                viewModel.logoutReq();
            } else {
                goToStart();
            }
        }
    }

    private void setUpIntentFilter() {
        filter = new IntentFilter();
        filter.addAction("logout");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Checking for user email if it's null or not.
        if (TextUtils.isEmpty(utility.getUserInfo().getEmail())) {
           goToStart();
        } else {
            // The filter is rebuilt and the receiver registered on every resume. An
            // IllegalArgumentException from registration is only logged.
            try {
                setUpIntentFilter();
                registerReceiver(logoutReceiver, filter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when onResume took the goToStart branch. That case is only
            // logged.
            unregisterReceiver(logoutReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {

            shouldShowFromSpFirstTime = true;
            S.L("" + navController.getCurrentDestination().getLabel());
            // The label is captured before popping because popBackStack changes the current
            // destination. Example: leaving Settings, the pop lands on the Dashboard-labelled
            // destination, and "Settings" restarts through SpinnerActivity. Leaving any other
            // screen back to Dashboard navigates to the all-dashboards action instead.
            String destinationLabel = "" + navController.getCurrentDestination().getLabel();
            // When there is nothing left to pop, the default Back handling runs.
            if (!navController.popBackStack()) {
                super.onBackPressed();
            } else {
                if (navController.getCurrentDestination() != null &&
                        navController.getCurrentDestination().getLabel() != null &&
                        navController.getCurrentDestination().getLabel()
                                .equals(activity.getString(R.string.dashboard))) {

                    if (destinationLabel.equals("Settings")) {
                        goToSpinnerActivity();
                    } else {
                        navController.navigate(NavGraphDirections.actionAllDashboard());
                    }
                }
            }
        }
    }

    /**
     * Shared by the response and drawer-click streams. ERROR only shows a toast and leaves the
     * current screen as it is.
     */
    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                pDialog.show();
                break;
            case SUCCESS:
                pDialog.dismiss();
                processSuccessResponse(apiResponse.getData());
                break;
            case ERROR:
                pDialog.dismiss();
                S.T(this, apiResponse.getError() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Example: inner status true signs out locally. Inner false with an outer status of 500 shows
     * the server message, and inner false with 200 shows "Log out unsuccessful". The string check
     * also runs for a LogoutResponse and simply fails its equals.
     */
    private void processSuccessResponse(Object data) {
        if (data != null) {
            if (data instanceof LogoutResponse) {
                if (((LogoutResponse) data).getData().isStatus()) {
                    goToStart();
                } else {
                    if (((LogoutResponse) data).getStatus() != 200) {
                        S.T(this, ((LogoutResponse) data).getMessage() + "");
                    } else {
                        S.T(this, "Log out unsuccessful");
                    }
                }
            }
            if (data.equals("NAV_DRAWER_CLICKED")) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
        }
    }

    /**
     * Local sign-out clears stored data, the saved image and the three cached API services before
     * leaving. The broadcast path calls goToStartActivity directly and skips this clearing.
     */
    private void goToStart() {
        utility.clearData();
        utility.deleteImageFromDisk();
        //Clearing apiServices.
        ApiUtils.clearApiService();
        ApiUtils.clearOSSApiService();
        ApiUtils.clearOSSDevApiService();
        goToStartActivity();
    }

    private void goToStartActivity() {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        // clear all the activities and create a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Setting the flag back to false after showing the dialog makes it appear once per true value.
     * The false value that is then delivered to this observer does nothing.
     */
    private void processDashboardListChange(Boolean dashboardListChanged) {
        if (dashboardListChanged) {
            buildAlertDialogForAskOnReload("The dashboard has been changed, would you like to restart now to see the change?");
            MainActivity.dashboardListChanged.setValue(false);
        }
    }

    private void buildAlertDialogForAskOnReload(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // set alert dialog message
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    goToSpinnerActivity();
                })
                .setNegativeButton(getString(R.string.no), (dialog, id) -> {
                    // if this button is clicked, just close
                    // the dialog box and do nothing
                    dialog.cancel();
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog is not cancelable, so it closes only through OK, which restarts through
        // SpinnerActivity, or through No.
        alertDialog.setCancelable(false);
        // show it
        alertDialog.show();
    }

    private void goToSpinnerActivity() {
        shouldShowFromSpFirstTime = true;
        Intent intent = new Intent(getApplicationContext(), SpinnerActivity.class);
        // clear all the activities and create a new one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }


    @Override
    public void onNavHeaderViewItemClickListener(int id) {
        isHeaderMenuClicked = true;
        isSubMenuClicked = false;

        //0 : dashboardMenu , 1 : qrAndBarCode, 2 : webLogin, 3 : tvLogin, 4 : settings, 5 : about.
        headerMenuItemIdWhenClosed = id - 1;
        destination = Constants.DESTINATION_MAP.get(headerMenuItemIdWhenClosed);

        binding.drawerLayout.closeDrawers();
    }

    @Override
    public void onNavSubMenuViewItemClickListener(int subMenuItemIdWhenClosed) {
        isHeaderMenuClicked = false;
        isSubMenuClicked = true;
        // The index is applied to the cached dashboard list once the drawer finishes closing.
        this.subMenuItemIdWhenClosed = subMenuItemIdWhenClosed;
        binding.drawerLayout.closeDrawers();
    }

    @Override
    public void onNavClrBtnClickListener() {
        // Clearing both flags first makes this close a no-op in onDrawerClosed. Nothing happens
        // when the drawer is already shut.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            isHeaderMenuClicked = false;
            isSubMenuClicked = false;
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }

    }
}
