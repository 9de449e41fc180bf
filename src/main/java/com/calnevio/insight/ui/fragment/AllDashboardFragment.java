/*
 * Shows one page per dashboard in the activity-scoped MainViewModel, in a ViewPager with a tab
 * row, or a message when that list is empty. With at most two dashboards, pages map one to one
 * onto dashboards on a fixed tab row. With more, page 0 is HomeFragment and dashboard i sits on
 * page i+1 of a scrollable row. currentPosition holds the dashboard index, or -1 for Home, and is
 * stored under the "tabPosition" preference. Tab selections, drawer picks and the restored
 * preference all set currentPosition, and tab selections are published as an index on
 * newDashboardSelected.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.MyApplication;
import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.client.ClientResponseHandler;
import com.calnevio.insight.databinding.AllDashboardFragmentBinding;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

public class AllDashboardFragment extends Fragment implements View.OnClickListener {

    private AllDashboardFragmentBinding binding;
    private MainViewModel viewModel;
    private TabLayout tabs;
    private Utility utility;
    /**
     * At or below this count there is no Home page and the fixed tab row is used. Above it, Home
     * is prepended and every dashboard page shifts by one.
     */
    private static final int DASHBOARD_SIZE_WITHOUT_HOME = 2;
    private Activity activity;
    /**
     * Index into viewModel.getDashboards(), or -1 for Home. The page shown is this value, or this
     * value plus 1 when a Home page exists.
     */
    private int currentPosition = 0;

    /**
     * Static, so it outlives any one fragment instance. It is declared as LiveData and cast to
     * MutableLiveData wherever a value is set.
     */
    public static LiveData<ApiResponse> newDashboardSelected = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_dashboard, container, false);
        // Scoped to the activity, so this fragment and HomeFragment share one MainViewModel and
        // its dashboard list.
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        activity = getActivity();
        utility = new Utility(activity);
        initializeViews();
        return binding.getRoot();
    }

    private void initializeViews() {
        MainActivity.newDashboardSelectedFromNav.observe(getViewLifecycleOwner(), this::handleDashboardSelectionFromNavDrawer);
        // Keeps the drawer button icon in step with later network changes; changeNavIcon sets the
        // starting icon from a direct check.
        MyApplication.networkAvailabilityObserver.observe(getViewLifecycleOwner(), isAvailable ->
                binding.btnNavDrawer.setImageDrawable(isAvailable ? activity.getResources().getDrawable(R.drawable.insight_online) :
                        activity.getResources().getDrawable(R.drawable.insight_offline)));
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);
        binding.btnReload.setOnClickListener(this);
        binding.btnNavDrawer.setOnClickListener(this);
        if (viewModel.getDashboards().isEmpty()) {
            //set up msg to show user either yet no dashboard is assigned or you have disabled the visibility of all dashboards from settings
            setUpMsgForUser();
        } else {
            //set up view pager
            setUpViewPager();
        }
        changeNavIcon();
    }

    private void changeNavIcon() {
        if (Utility.isNetworkAvailable(activity)) {
            binding.btnNavDrawer.setImageDrawable(activity.getResources().getDrawable(R.drawable.insight_online));
        } else {
            binding.btnNavDrawer.setImageDrawable(activity.getResources().getDrawable(R.drawable.insight_offline));
        }
    }

    private void setUpMsgForUser() {
        binding.llNoDashboard.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        // The view model's list is empty at this point. The message depends on whether Utility
        // still holds any dashboards, and only the "none assigned" case offers the reload button.
        if (utility.getDashboards().isEmpty()) {
            binding.btnReload.setVisibility(View.VISIBLE);
            binding.tvMsg.setText("No dashboard is assigned yet.");
        } else {
            binding.btnReload.setVisibility(View.GONE);
            binding.tvMsg.setText("You have disabled visibility of all dashboard. Please enable visibility from settings page.");
        }
    }

    private void setUpViewPager() {
        binding.llNoDashboard.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        DataAdapter dataAdapter = new DataAdapter(getChildFragmentManager());
        // Child fragment manager, so the dashboard pages are owned by this fragment and not by the
        // activity.
        binding.viewPager.setAdapter(dataAdapter);
        setOffscreenPageLimitForViewPager();
        setupTabsWithViewPager();
        // This must run after the tabs are built, and before the custom tab views are drawn,
        // because their styling reads currentPosition. The listener is added last, so this initial
        // positioning does not fire onTabSelected and rewrite the preference.
        decideOnInitialCurrentPosition();
        setUpCustomViewForTabs();
        setUpTabSelectedListener();
    }

    private void decideOnInitialCurrentPosition() {
        // onTabSelected stores -1 when Home is chosen, so -1 leads back to Home when there is one.
        // With two or fewer dashboards, it is replaced by 0.
        if (utility.getIntFromPref("tabPosition") == -1) {
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                currentPosition = 0;
                utility.putIntInPref("tabPosition", currentPosition);
            } else {
                currentPosition = -1;
            }
            // With more than two dashboards this passes -1, which ViewPager clamps to page 0, the
            // Home page.
            binding.viewPager.setCurrentItem(currentPosition);
        } else {
            currentPosition = getPositionOfCurrentDashboard();
            changeViewPagerCurrentItem();
            // Passes the restored index and newDashboardSelected to
            // ClientResponseHandler.setSuccessValue.
            ClientResponseHandler.setSuccessValue(currentPosition, (MutableLiveData) newDashboardSelected);
        }
    }

    private void setupTabsWithViewPager() {
        if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
            binding.tabsFixed.setVisibility(View.VISIBLE);
            binding.tabsScrollable.setVisibility(View.GONE);
            tabs = binding.tabsFixed;
        } else {
            binding.tabsFixed.setVisibility(View.GONE);
            binding.tabsScrollable.setVisibility(View.VISIBLE);
            tabs = binding.tabsScrollable;
        }
        // No sliding indicator is drawn; the selected state is shown by the custom tab views
        // instead.
        tabs.setSelectedTabIndicator(null);
        // This repopulates the tabs from the adapter's page titles, which drops any custom views.
        // That is why updateCustomViewForTabs re-creates a missing one.
        tabs.setupWithViewPager(binding.viewPager);
    }

    /**
     * Maps the saved dashboard id to its list index. Example: saved id "b" with ids [a, b, c]
     * gives 1. An empty id, or one not in the list, clears the saved dashboard data and gives 0.
     */
    private int getPositionOfCurrentDashboard() {
        String curDashId = utility.getCurrentDashboardInfo().getDashboardId();
        int position = 0;
        if (!TextUtils.isEmpty(curDashId)) {
            position = -1;
            for (int i = 0; i < viewModel.getDashboards().size(); i++) {
                if (viewModel.getDashboards().get(i).getId().equals(curDashId)) {
                    position = i;
                    break;
                }
            }
        } else {
            utility.clearCurrentDashboardData();
        }
        if (position == -1) {
            utility.clearCurrentDashboardData();
            position = 0;
        }
        return position;
    }

    private void handleDashboardSelectionFromNavDrawer(Dashboard dashboard) {
        if (dashboard != null) {
            // The lookup relies on Dashboard.equals. An unknown dashboard is added, and the list
            // is re-sorted by caption.
            int position = viewModel.getDashboards().indexOf(dashboard);
            if (position == -1) {
                viewModel.getDashboards().add(dashboard);
                List<Dashboard> dashboardList = viewModel.getDashboards();
                // Sorting can move existing dashboards. For example, adding "A" to [B, C, D]
                // pushes every page right by one, so the index is read again afterwards and
                // getItemPosition forces every page to be rebuilt.
                Collections.sort(dashboardList, (s1, s2) -> s1.getCaption().compareTo(s2.getCaption()));
                viewModel.setDashboards(dashboardList);
                binding.viewPager.getAdapter().notifyDataSetChanged();
                setOffscreenPageLimitForViewPager();
                setupTabsWithViewPager();
                updateCustomViewForTabs();
                position = viewModel.getDashboards().indexOf(dashboard);
            }
            currentPosition = position;
            changeViewPagerCurrentItem();
            // Clearing the value stops LiveData replaying the same pick to the observer registered
            // when this view is next created. The null is skipped by the check above.
            MainActivity.newDashboardSelectedFromNav.setValue(null);
        }
    }

    private void setOffscreenPageLimitForViewPager() {
        if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
            // The limit keeps every page alive. With 3 dashboards there are 4 pages and the limit
            // is 4; with 2 there are 2 pages and the limit is 2.
            binding.viewPager.setOffscreenPageLimit(viewModel.getDashboards().size());
        } else {
            binding.viewPager.setOffscreenPageLimit(viewModel.getDashboards().size() + 1);
        }
    }

    private void changeViewPagerCurrentItem() {
        if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
            binding.viewPager.setCurrentItem(currentPosition);
        } else {
            binding.viewPager.setCurrentItem(currentPosition + 1);
        }
    }

    private void setUpCustomViewForTabs() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            // Every tab gets the same custom layout, which holds both a caption and a home icon;
            // the two helpers below choose which one shows.
            tabAt.setCustomView(R.layout.custom_tab_view);
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                setDataInCustomViewWithoutHome(i, tabAt);
            } else {
                setDataInCustomViewWithHome(i, tabAt);
            }
        }
    }

    private void setDataInCustomViewWithHome(int i, TabLayout.Tab tabAt) {
        View customView = tabAt.getCustomView();
        TextView tv = customView.findViewById(R.id.tv);
        ImageView imgHome = customView.findViewById(R.id.img_home);
        // Tab 0 is Home, so tab i shows dashboard i-1. Example: tab 3 shows dashboard 2.
        int position = i - 1;
        if (position < 0) {
            tv.setText("Home");
            tv.setVisibility(View.GONE);
            imgHome.setVisibility(View.VISIBLE);
            // The filled home icon marks Home as the current page.
            if (currentPosition == -1) {
                imgHome.setImageResource(R.drawable.ic_filled_home);
            } else {
                imgHome.setImageResource(R.drawable.ic_home);
            }
        } else {
            tv.setVisibility(View.VISIBLE);
            imgHome.setVisibility(View.GONE);
            tv.setText(viewModel.getDashboards().get(position).getCaption());
            if (position == currentPosition) {
                tv.setTextColor(activity.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.customborder_dashboard_selected);
            } else {
                tv.setTextColor(activity.getResources().getColor(R.color.colorDashboardBorderAndText));
                tv.setBackgroundResource(R.drawable.customborder_dashboard_not_selected);
            }
        }
    }

    private void setDataInCustomViewWithoutHome(int i, TabLayout.Tab tabAt) {
        View customView = tabAt.getCustomView();
        TextView tv = customView.findViewById(R.id.tv);
        ImageView imgHome = customView.findViewById(R.id.img_home);
        tv.setVisibility(View.VISIBLE);
        imgHome.setVisibility(View.GONE);
        tv.setText(viewModel.getDashboards().get(i).getCaption());
        if (i == currentPosition) {
            tv.setTextColor(activity.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.customborder_dashboard_selected);
        } else {
            tv.setTextColor(activity.getResources().getColor(R.color.colorDashboardBorderAndText));
            tv.setBackgroundResource(R.drawable.customborder_dashboard_not_selected);
        }
    }

    private void updateCustomViewForTabs() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            if (tabAt.getCustomView() == null) {
                tabAt.setCustomView(R.layout.custom_tab_view);
            }
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                setDataInCustomViewWithoutHome(i, tabAt);
            } else {
                setDataInCustomViewWithHome(i, tabAt);
            }
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Tabs may have been rebuilt or switched between the fixed and the scrollable row, so the
     * previous listener comes off both rows and one listener goes on the current row.
     */
    private void setUpTabSelectedListener() {
        binding.tabsFixed.removeOnTabSelectedListener(tabSelectedListener);
        binding.tabsScrollable.removeOnTabSelectedListener(tabSelectedListener);
        tabs.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                    // The tab index is turned back into a dashboard index. With 3 dashboards, tab
                    // 2 gives currentPosition 1, and the Home tab gives -1.
                    currentPosition = tab.getPosition();
                } else {
                    currentPosition = tab.getPosition() - 1;
                }
                changeNavIcon();
                updateCustomViewForTabs();
                // Home has no dashboard index, so nothing is published for it. The -1 is still
                // saved, so Home is restored next time.
                if (currentPosition >= 0) {
                    ((MutableLiveData) newDashboardSelected).setValue(ApiResponse.success(currentPosition));
                }
                utility.putIntInPref("tabPosition", currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent ifs; a view carries only one id, so at most one of them
        // acts.
        if (v.getId() == R.id.btn_nav_drawer) {
            viewModel.navDrawerClicked();
        }
        if (v.getId() == R.id.btn_reload) {
            // Reload is only visible when no dashboard is assigned. Its result arrives through
            // consumeResponse.
            viewModel.sendAuthReq();
        }
    }

    private void consumeResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                processSuccessResponse(response.getData());
                break;
            case ERROR:
                S.T(activity, "" + response.getError());
                break;
        }
    }

    private void processSuccessResponse(Object data) {
        if (null != data) {
            if (data instanceof String) {
                // The pager is rebuilt only when the updated list actually holds dashboards;
                // otherwise the message stays in place.
                if (data.equals("DASHBOARD_LIST_UPDATED") && !viewModel.getDashboards().isEmpty()) {
                    setUpViewPager();
                }
            }
        }
    }

    private class DataAdapter extends FragmentStatePagerAdapter {

        public DataAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                // DashboardFragment.create receives the dashboard index, its id and caption, and
                // the whole list.
                return DashboardFragment.create(position, viewModel.getDashboards().get(position).getId(), viewModel.getDashboards().get(position).getCaption(), viewModel.getDashboards());
            } else {
                if (position == 0) {
                    return new HomeFragment();
                } else {
                    // The shift by one undoes the Home page offset before indexing the list.
                    position = position - 1;
                    return DashboardFragment.create(position, viewModel.getDashboards().get(position).getId(), viewModel.getDashboards().get(position).getCaption(), viewModel.getDashboards());
                }
            }
        }

        @Override
        public int getCount() {
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                return viewModel.getDashboards().size();
            } else {
                return viewModel.getDashboards().size() + 1;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (viewModel.getDashboards().size() <= DASHBOARD_SIZE_WITHOUT_HOME) {
                return viewModel.getDashboards().get(position).getCaption();
            } else {
                if (position == 0) {
                    return "Home";
                } else {
                    return viewModel.getDashboards().get(position - 1).getCaption();
                }
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page.
            // This is needed when sorting moves dashboards to new indices.
            return POSITION_NONE;
        }
    }
}
