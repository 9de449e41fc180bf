/*
 * Binds the full-screen chart layout to typed view fields. The constructor walks the inflated tree
 * once, collecting the root and thirteen id-carrying views into a slot array, and passes them to
 * the parent binding as buttons, charts, a list and layouts. No expressions or variables are
 * bound, so the dirty flag only tracks whether a rebind was requested: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChartFullScreenActivityBindingImpl extends ChartFullScreenActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_back, 1);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_title, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_share, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_close, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_chart, 5);
        sViewsWithIds.put(com.calnevio.insight.R.id.chart_pie, 6);
        sViewsWithIds.put(com.calnevio.insight.R.id.chart_bar, 7);
        sViewsWithIds.put(com.calnevio.insight.R.id.chart_multi_axis_bar, 8);
        sViewsWithIds.put(com.calnevio.insight.R.id.chart_line, 9);
        sViewsWithIds.put(com.calnevio.insight.R.id.rcv_dynamic_table_with_scroll, 10);
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_error, 11);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_error, 12);
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_pb, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChartFullScreenActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the 13 mapped ids plus the root; the private constructor then
        // reads the views back out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChartFullScreenActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which is alphabetical by id,
        // not slot order: btn_back is slot 1, but btn_close (slot 4) comes before btn_share (slot
        // 3). Each cast must match the type of the view in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this class sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
