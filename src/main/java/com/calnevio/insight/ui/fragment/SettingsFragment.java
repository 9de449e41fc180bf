/*
 * Shows a settings screen with a collapsible dashboard list whose switches set each dashboard's
 * hidden flag. initViews loads the dashboards from Utility, hands them to a switch list adapter
 * and registers this fragment as the adapter's listener. Each switch change is written back to the
 * list and saved through Utility right away.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.adapter.DashboardSwitchListAdapter;
import com.calnevio.insight.databinding.SettingsFragmentBinding;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.utils.Utility;

import java.util.List;

public class SettingsFragment extends Fragment implements DashboardSwitchListAdapter.OnSwitchCheckedListener {
    private SettingsFragmentBinding binding;
    private Utility utility;
    private Activity activity;
    private List<Dashboard> dashboards;
    private DashboardSwitchListAdapter dashboardSwitchListAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        View root = binding.getRoot();
        activity = getActivity();
        init();
        return root;
    }

    private void init() {
        utility = new Utility(activity);
        initViews();
    }

    private void initViews() {
        binding.toolbar.setTitle(activity.getString(R.string.settings));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rcvDashboardList.setLayoutManager(layoutManager);
        // The same list reference is given to the adapter and later edited by position in
        // onSwitchChecked.
        dashboards = utility.getDashboards();
        dashboardSwitchListAdapter = new DashboardSwitchListAdapter(activity, dashboards);
        binding.rcvDashboardList.setAdapter(dashboardSwitchListAdapter);
        dashboardSwitchListAdapter.setOnSwitchCheckedListener(this);
        binding.rlDashboardsVisibility.setOnClickListener(this::onRlDashboardVisibilityClicked);
    }

    /**
     * Any visibility other than GONE, including INVISIBLE, counts as shown and is collapsed; the
     * arrow icon points up while the list is open.
     */
    private void onRlDashboardVisibilityClicked(View view) {
        if (binding.rcvDashboardList.getVisibility() == View.GONE){
            binding.imgNavigation.setImageResource(R.drawable.ic_arrow_up);
            binding.rcvDashboardList.setVisibility(View.VISIBLE);
        }
        else{
            binding.imgNavigation.setImageResource(R.drawable.ic_arrow_down);
            binding.rcvDashboardList.setVisibility(View.GONE);
        }
    }

    /**
     * The position indexes the list loaded in initViews. A checked switch means visible, so
     * turning it on sets hidden to false. The whole list is saved after every toggle.
     */
    @Override
    public void onSwitchChecked(int position, boolean isChecked) {
        dashboards.get(position).setHidden(!isChecked);
        utility.saveDashboards(dashboards);
    }
}
