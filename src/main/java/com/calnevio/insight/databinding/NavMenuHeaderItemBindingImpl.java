/*
 * Creates the concrete binding for the navigation header item. The public constructor walks the
 * root view once with mapBindings, which fills a six-slot array from the id table below. The
 * private constructor then casts those slots into the typed fields of the parent class. There are
 * no variables or observed fields, so the only state is mDirtyFlags, guarded by this binding's
 * monitor: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NavMenuHeaderItemBindingImpl extends NavMenuHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so five ids plus the root give the size 6 passed to mapBindings.
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_header, 1);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_header, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_header, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.img_navigation, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.rcv_sub_menu_list, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavMenuHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavMenuHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, imgHeader
        // receives bindings[2] because img_header maps to 2, and rlHeader receives bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, because it
        // runs right after the super call. This call replaces it with 0x1 and schedules the first
        // rebind, which has nothing to update.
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
        // No variables exist here, so any id is accepted and nothing is stored.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
