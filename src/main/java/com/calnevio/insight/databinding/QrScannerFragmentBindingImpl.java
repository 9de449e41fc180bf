/*
 * Creates the concrete binding for the QR scanner fragment, whose layout includes the camera
 * preview overlay from the scanner module. mapBindings builds a six-slot array: slot 0 is the root
 * FrameLayout, slot 1 is the included overlay's binding, and slots 2 to 5 are views. The
 * constructor registers the overlay as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the overlay, so the two bindings move
 * together.
 */
package com.calnevio.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QrScannerFragmentBindingImpl extends QrScannerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same six slots that mapBindings receives below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 0 contains one include, tagged camera_preview_overlay,
        // whose binding goes into slot 1 and uses the scanner module's layout. This is why the
        // plain ids start at 2.
        sIncludes.setIncludes(0, new String[] {"camera_preview_overlay"}, new int[] {1}, new int[] {com.calnevio.scanner_module.R.layout.camera_preview_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevio.insight.R.id.camera_preview, 2);
        sViewsWithIds.put(com.calnevio.insight.R.id.tv_title, 3);
        sViewsWithIds.put(com.calnevio.insight.R.id.webview, 4);
        sViewsWithIds.put(com.calnevio.insight.R.id.rl_progress_dialog, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QrScannerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QrScannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 instead of 0 as the local field count. Slot 1 is the overlay's binding, for
        // example previewOverlay = bindings[1] and cameraPreview = bindings[2].
        super(bindingComponent, root, 1
            , (com.calnevio.scanner_module.camera.CameraSourcePreview) bindings[2]
            , (com.calnevio.scanner_module.databinding.CameraPreviewOverlayBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Makes this binding the overlay's container, so the overlay's rebind requests are handled
        // through this binding.
        setContainedBinding(this.previewOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the overlay before requesting a rebind, so the nested views are refreshed in
        // the same pass.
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
        // Checked outside the lock, after this binding's own flags; a pending change in the
        // overlay alone still counts.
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
        // Gives the overlay the same lifecycle owner, so both bindings follow the same lifecycle.
        previewOverlay.setLifecycleOwner(lifecycleOwner);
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
        // Runs the overlay's pending bindings as part of this pass, after the own flags are
        // cleared.
        executeBindingsOn(previewOverlay);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
