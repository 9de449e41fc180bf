/*
 * Shows each Dashboard as a switch labelled with its caption and checked when the dashboard is not
 * hidden. The adapter keeps the caller's list reference, not a copy, and reads it through
 * lstModelFiltered, which points at that same list. A toggled switch is reported through
 * OnSwitchCheckedListener with the row position, so that listener must be set before any switch
 * can change.
 */
package com.calnevio.insight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.databinding.DashbaordSwitchItemBinding;
import com.calnevio.insight.model.response.Dashboard;
import com.calnevio.insight.utils.Utility;

import java.util.Collections;
import java.util.List;

public class DashboardSwitchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Dashboard> lstModel = Collections.emptyList();
    private List<Dashboard> lstModelFiltered = Collections.emptyList();

    public DashboardSwitchListAdapter(Context context, List<Dashboard> lstModel) {
        this.context = context;
        this.lstModel = lstModel;
        this.lstModelFiltered = lstModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        DashbaordSwitchItemBinding itemBinding = DashbaordSwitchItemBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DashbaordSwitchItemBinding binding = ((ItemViewHolder) holder).binding;

        Dashboard dashboard = lstModelFiltered.get(position);

        binding.swDashboard.setText(Utility.nullToEmptyString(dashboard.getCaption()));
        // Checked means visible: a dashboard whose isHidden is true shows as an unchecked switch.
        binding.swDashboard.setChecked(!dashboard.isHidden());
    }

    @Override
    public int getItemCount() {
        return lstModelFiltered.size();
    }

    public interface OnSwitchCheckedListener {
        /**
         * pos is the adapter position of the row, which matches the index in the list given to the
         * constructor.
         */
        void onSwitchChecked(int pos, boolean isChecked);
    }

    OnSwitchCheckedListener switchCheckedListener;

    public void setOnSwitchCheckedListener(OnSwitchCheckedListener switchCheckedListener) {
        this.switchCheckedListener = switchCheckedListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final DashbaordSwitchItemBinding binding;

        public ItemViewHolder(DashbaordSwitchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Attached once per holder rather than on each bind, and the position is looked up
            // when the change happens, so a recycled holder reports its current row.
            this.binding.swDashboard.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                switchCheckedListener.onSwitchChecked(getAdapterPosition(), isChecked);
            });
        }
    }
}
