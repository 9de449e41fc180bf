/*
 * Matches WebQrLoginFragmentBindingImpl slot for slot: it maps a web-login tree into the same
 * eleven-slot array, hands the slots to the base constructor and runs the included overlay's
 * binding with its own. In the constructor the overlay is registered as a child before
 * invalidateAll, so its invalidation happens while it already belongs to this binding.
 * mDirtyFlags, guarded by the binding's lock, ties the lifecycle calls together. invalidateAll
 * sets it, hasPendingBindings tests it and then the overlay, and executeBindings zeroes it before
 * running the overlay.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebQrLoginFragmentBindingV21Impl extends WebQrLoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the overlay's binding and slots 2 to 10 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside the root view is bound to the overlay layout and stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"camera_preview_overlay"}, new int[] {1}, new int[] {com.calnevio.scanner_module.R.layout.camera_preview_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevio.insight.R.id.camera_preview, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.ll_scanner, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_scan_msg, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_msg, 5);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_msg_title, 6);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_msg_details, 7);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_logout, 8);
        sViewsWithIds.put(com.calnevio.insight.R.id.btn_home, 9);
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_pb, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WebQrLoginFragmentBindingV21Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WebQrLoginFragmentBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field order: e.g. rl_pb maps to 10, so rlPb is bindings[10], and tvScanMsg
        // is bindings[4].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.calnevio.scanner_module.camera.CameraSourcePreview) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calnevio.scanner_module.databinding.CameraPreviewOverlayBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.previewOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag next records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        previewOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay shares the lifecycle owner given here.
        previewOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the overlay runs, so an invalidation made meanwhile stays pending for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewOverlay);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
