/*
 * Completes the main activity binding. The library maps the tree into a three-slot array: slot 0
 * is the DrawerLayout root, slot 1 is rcv_menu_list, and slot 2 is nav_sign_out. All three are
 * passed to the base class, and no separate private root field is kept. A lock-guarded long
 * records whether a rebind is pending, and executeBindings only clears it.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The menu list takes slot 1 and the sign-out button takes slot 2; slot 0 holds the root.
        sViewsWithIds.put(com.calnevio.insight.R.id.rcv_menu_list, 1);
        sViewsWithIds.put(com.calnevio.insight.R.id.nav_sign_out, 2);
    }

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 equals the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 doubles as drawerLayout, and the remaining slots are reordered to the
        // base order: the Button from slot 2, then the RecyclerView from slot 1.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Because the root is the public drawerLayout field, its inflation tag is cleared through
        // that field; setRootTag then records this binding on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag that keeps hasPendingBindings true until executeBindings runs.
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
     * Overwritten to 0x1 by the invalidateAll call made in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
