/*
 * Shows a data table built from four parallel string lists, all indexed by row: labels, first
 * values, second values and help texts. The row count comes from the first-value list. The other
 * lists may be shorter, and a missing entry falls back to a default or hides its cell. When the
 * help list has entries, one footer row follows the data rows and pairs each label with its help
 * text.
 */
package com.calnevio.insight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.calnevio.insight.databinding.DataTableListItemBinding;
import com.calnevio.insight.databinding.HelpListItemBinding;
import com.calnevio.insight.utils.Utility;

import java.util.Collections;
import java.util.List;

public class DataTableItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<String> labelLstModel = Collections.emptyList();
    List<String> labelLstModelFiltered = Collections.emptyList();
    List<String> value1LstModel = Collections.emptyList();
    List<String> value1LstModelFiltered = Collections.emptyList();
    List<String> value2LstModel = Collections.emptyList();
    List<String> value2LstModelFiltered = Collections.emptyList();
    List<String> helpLstModel = Collections.emptyList();
    List<String> helpLstModelFiltered = Collections.emptyList();

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;

    LayoutInflater inflater;

    public DataTableItemListAdapter(@NonNull Context context, List<String> labelLstModel, List<String> value1LstModel,
                                    List<String> value2LstModel, List<String> helpLstModel) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.labelLstModel = labelLstModel;
        this.labelLstModelFiltered = labelLstModel;
        this.value1LstModel = value1LstModel;
        this.value1LstModelFiltered = value1LstModel;
        this.value2LstModel = value2LstModel;
        this.value2LstModelFiltered = value2LstModel;
        this.helpLstModel = helpLstModel;
        this.helpLstModelFiltered = helpLstModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_ITEM) {
            DataTableListItemBinding itemBinding = DataTableListItemBinding.inflate(inflater, parent, false);
            viewHolder = new ItemViewHolder(itemBinding);
        } else if (viewType == TYPE_FOOTER) {
            HelpListItemBinding binding = HelpListItemBinding.inflate(inflater, parent, false);
            viewHolder = new FooterViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the last data row. For example, three first values give data
        // rows 0 to 2 and the footer at 3, and getItemCount includes position 3 only when the help
        // list is non-empty.
        if (position == value1LstModelFiltered.size()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder) {
            DataTableListItemBinding binding = ((ItemViewHolder) holder).binding;

            String label =  "";
            // Labels may be shorter than the value list; rows past their end show an empty label.
            if(position < labelLstModelFiltered.size()) {
                label = labelLstModelFiltered.get(position);
            }

            String value1 = "0";
            if(position < value1LstModelFiltered.size()) {
                value1 = value1LstModelFiltered.get(position);
            }

            // The second-value cell is shown only for rows that the second list covers and hidden
            // otherwise, which also resets a recycled holder that showed it before.
            if(position < value2LstModelFiltered.size()) {
                String value2 = value2LstModelFiltered.get(position);
                binding.tvValue2.setVisibility(View.VISIBLE);
                // An empty second value is replaced by "0" before the numeric check, so it is
                // handled like any number.
                if(value2.equals("")) {
                    value2 = "0";
                }
                if(Utility.isNumeric(value2)) {
                    binding.tvValue2.setText(Utility.convertTotalInvestmentToString(Utility.parseDouble(value2)) + "");
                }else{
                    binding.tvValue2.setText(value2 + "");
                }
            }else {
                binding.tvValue2.setVisibility(View.GONE);
            }

            binding.tvLabel.setText(label + "");

            // Values that Utility.isNumeric accepts are parsed to double and formatted; anything
            // else is shown as given.
            if(Utility.isNumeric(value1)) {
                binding.tvValue1.setText(Utility.convertTotalInvestmentToString(Utility.parseDouble(value1)) + "");
            }else{
                binding.tvValue1.setText(value1+"");
            }

            // Backgrounds alternate by position: even rows are white and odd rows use
            // colorUnseenNotification.
            if(position % 2 == 0) {
                binding.ll.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else{
                binding.ll.setBackgroundColor(context.getResources().getColor(R.color.colorUnseenNotification));
            }

        }
        else if(holder instanceof FooterViewHolder) {
            HelpListItemBinding binding = ((FooterViewHolder) holder).binding;

            StringBuilder stringBuilder = new StringBuilder();

            // Builds one line per help entry as label, colon, help text, reading the label at the
            // same index. A help entry with no matching label gives a line that starts with a
            // colon, and a pair where both are empty is skipped. For example, labels [A, B] with
            // help [x, ""] give "A: x" and "B: ".
            for(int i=0;i<helpLstModelFiltered.size();i++) {
                String currentLabel = "";

                if(i<labelLstModelFiltered.size()) {
                    currentLabel = labelLstModelFiltered.get(i);
                }

                if(!currentLabel.equals("") || !helpLstModelFiltered.get(i).equals("")) {
                    stringBuilder.append(currentLabel + ": " + helpLstModelFiltered.get(i) + "\n");
                }
            }

            binding.tv.setText(stringBuilder.toString());
        }
    }

    @Override
    public int getItemCount() {
        // Adds a footer slot only when there is help text to show; with an empty help list the
        // table has exactly as many rows as first values.
        return helpLstModelFiltered.size() > 0 ? value1LstModelFiltered.size() + 1 : value1LstModelFiltered.size();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final HelpListItemBinding binding;

        public FooterViewHolder(@NonNull HelpListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final DataTableListItemBinding binding;

        public ItemViewHolder(@NonNull DataTableListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
