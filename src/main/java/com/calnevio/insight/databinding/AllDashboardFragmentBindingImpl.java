/*
 * Binds the dashboard screen's root LinearLayout and its seven id'd views into
 * AllDashboardFragmentBinding. The layout has no variables or observable fields, so a binding pass
 * only resets the dirty flag and never writes to a view. The flag starts fully set, and the
 * constructor's invalidateAll replaces it with 0x1 and schedules the pass.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AllDashboardFragmentBindingImpl extends AllDashboardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 7 in declaration order; slot 0 is the root.
        sViewsWithIds.put(com.calnevio.insight.R.id.tabs_fixed, 1);
        sViewsWithIds.put(com.calnevio.insight.R.id.tabs_scrollable, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_nav_drawer, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_no_dashboard, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_msg, 5);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_reload, 6);
        sViewsWithIds.put(com.calnevio.insight.R.id.view_pager, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AllDashboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AllDashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order: btn_nav_drawer from slot 3 goes first, and the two tab
        // layouts from slots 1 and 2 come fourth and fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any id is accepted and true returned, with nothing stored.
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
            // No expressions exist, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
