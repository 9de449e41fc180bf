/*
 * Lists the dashboards of the activity-scoped MainViewModel in a vertical RecyclerView, through
 * NavSubMenuListAdapter. A header row toggles the list between shown and hidden, swapping an up or
 * down arrow. Tapping an entry sets that Dashboard on MainActivity.newDashboardSelectedFromNav,
 * which AllDashboardFragment observes to move its pager to that dashboard.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.adapter.NavSubMenuListAdapter;
import com.calnevio.insight.databinding.HomeFragmentBinding;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.MainViewModel;

import java.util.List;

public class HomeFragment extends Fragment implements NavSubMenuListAdapter.OnNavSubMenuViewItemClickListener {

    private HomeFragmentBinding binding;
    private Activity activity;
    private List<Dashboard> dashboards;
    private NavSubMenuListAdapter adapter;
    private Utility utility;
    private MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        init();
        return binding.getRoot();
    }

    private void init() {
        utility = new Utility(activity);
        // Scoped to the activity, so this reads the same MainViewModel instance that
        // AllDashboardFragment uses.
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        initViews();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rcvDashboardList.setLayoutManager(layoutManager);
        dashboards = viewModel.getDashboards();
        adapter = new NavSubMenuListAdapter(activity, dashboards);
        binding.rcvDashboardList.setAdapter(adapter);
        // The listener is set after the adapter is attached, and it routes item taps to
        // onNavSubMenuViewItemClickListener.
        adapter.setOnNavSubMenuViewItemClickListener(this);
        binding.rlDashboardsVisibility.setOnClickListener(this::onRlDashboardVisibilityClicked);
        // The list starts expanded, with the up arrow showing.
        showDashboardList();
    }

    private void onRlDashboardVisibilityClicked(View view) {
        // The current visibility of the list decides the toggle direction, so no separate flag is
        // kept.
        if (binding.rcvDashboardList.getVisibility() == View.GONE) {
            showDashboardList();
        } else {
            hideDashboardListVisible();
        }
    }

    private void showDashboardList() {
        binding.imgNavigation.setImageResource(R.drawable.ic_arrow_up);
        binding.rcvDashboardList.setVisibility(View.VISIBLE);
    }

    private void hideDashboardListVisible() {
        binding.imgNavigation.setImageResource(R.drawable.ic_arrow_down);
        binding.rcvDashboardList.setVisibility(View.GONE);
    }

    @Override
    public void onNavSubMenuViewItemClickListener(int position) {
        // The position is looked up in viewModel.getDashboards(), the list the adapter was built
        // from, so adapter positions have to stay in that list's order.
        MainActivity.newDashboardSelectedFromNav.setValue(viewModel.getDashboards().get(position));
    }
}
