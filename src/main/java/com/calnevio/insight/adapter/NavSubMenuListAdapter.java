/*
 * Lists dashboards for the nested navigation-drawer menu. Each row shows one Dashboard caption,
 * and a tap reports the row's position through OnNavSubMenuViewItemClickListener. The adapter
 * holds the caller's list reference, not a copy, so later changes to that list appear after a
 * notify call on this adapter.
 */
package com.calnevio.insight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.databinding.NavSubMenuItemBinding;
import com.calnevio.insight.model.response.Dashboard;

import java.util.Collections;
import java.util.List;

public class NavSubMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Dashboard> lstModel = Collections.emptyList();
    private List<Dashboard> lstModelFiltered = Collections.emptyList();

    public NavSubMenuListAdapter(Context context, List<Dashboard> lstModel) {
        this.context = context;
        this.lstModel = lstModel;
        this.lstModelFiltered = lstModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        NavSubMenuItemBinding itemBinding = NavSubMenuItemBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavSubMenuItemBinding binding = ((ItemViewHolder) holder).binding;

        // A null entry and a null caption both show empty text, which also clears text left over
        // from a recycled row.
        if(lstModelFiltered.get(position) != null && lstModelFiltered.get(position).getCaption() != null) {
            binding.tvSubMenu.setText(lstModelFiltered.get(position).getCaption());
        }else {
            binding.tvSubMenu.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return lstModelFiltered.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final NavSubMenuItemBinding binding;

        public ItemViewHolder(@NonNull NavSubMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is read when the tap happens, so it matches the current row after
            // recycling, and it can be RecyclerView.NO_POSITION while the row is being removed.
            // The listener must be set before the first tap.
            this.binding.llSubMenu.setOnClickListener(view -> {
                navSubMenuViewItemClickListener.onNavSubMenuViewItemClickListener(getAdapterPosition());
            });
        }
    }

    public interface OnNavSubMenuViewItemClickListener {
        void onNavSubMenuViewItemClickListener(int pos);
    }
    OnNavSubMenuViewItemClickListener navSubMenuViewItemClickListener;

    public void setOnNavSubMenuViewItemClickListener(OnNavSubMenuViewItemClickListener navSubMenuViewItemClickListener) {
        this.navSubMenuViewItemClickListener = navSubMenuViewItemClickListener;
    }
}
