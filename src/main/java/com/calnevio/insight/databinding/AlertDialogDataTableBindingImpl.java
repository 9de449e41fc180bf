/*
 * Concrete binding for alertdialog_data_table: sViewsWithIds assigns each of six view ids a slot,
 * mapBindings fills a seven-slot array from the root's tree, and the constructor hands those views
 * to the superclass in its parameter order. With no variables or observables, executeBindings only
 * clears the dirty flag.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.R;

public class AlertDialogDataTableBindingImpl extends AlertDialogDataTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 go to the ids and slot 0 holds the root CardView, giving the size of 7 used
        // in the public constructor.
        sViewsWithIds.put(R.id.img_share, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tv_value_1, 3);
        sViewsWithIds.put(R.id.view_2, 4);
        sViewsWithIds.put(R.id.tv_value_2, 5);
        sViewsWithIds.put(R.id.rcv_data_table, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AlertDialogDataTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertDialogDataTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: rcvDataTable is slot 6 but the third argument,
        // and view2 is slot 4 but the last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 1 and calling requestRebind queues a pass whose
                // executeBindings resets the flags to 0, after which hasPendingBindings reports
                // false.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
