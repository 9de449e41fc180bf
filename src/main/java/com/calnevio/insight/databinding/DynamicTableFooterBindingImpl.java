/*
 * Holds the concrete binding for R.layout.dynamic_table_footer. The constructor maps the root and
 * fourteen id-carrying views into a fifteen-slot array, casts each slot to its view type, passes
 * them to the parent in its alphabetical order, tags the root and requests a first rebind. No
 * expressions are bound, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DynamicTableFooterBindingImpl extends DynamicTableFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids appear in the layout, from ll_top at 1 to
        // sp_item_count_bottom at 14; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_top, 1);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_item_top, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.sp_item_count_top, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_no_data, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_search, 5);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_dump, 6);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv, 7);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_first_page, 8);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_left, 9);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_right, 10);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_last_page, 11);
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_bottom, 12);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_item_bottom, 13);
        sViewsWithIds.put(com.calnevio.insight.R.id.sp_item_count_bottom, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DynamicTableFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 15 is the fourteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DynamicTableFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order: img_first_page (8), img_last_page (11),
        // img_left (9), img_right (10), img_search (5), and so on. Each cast must match the type
        // of the view in that slot, or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // The root, a LinearLayout, sits in slot 0 and is kept here rather than passed to the
        // parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // No variable fields exist, so the value is ignored and true is returned for any id.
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
            // Only resets the flag; none of the fourteen views is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
