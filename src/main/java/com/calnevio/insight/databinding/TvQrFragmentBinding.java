/*
 * Gives a screen typed handles on the QR layout's camera preview, its included overlay binding,
 * two linear layouts and two text views, and creates or attaches the binding that holds them.
 * Overloads without a component argument look up the default binding component and forward to
 * their deprecated twins. Those twins pass the layout id to the base class's inflateInternal or
 * bind. The fields are final and set once by a subclass constructor, so a screen can keep them for
 * the binding's whole life.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;
import com.calnevio.scanner_module.camera.CameraSourcePreview;
import com.calnevio.scanner_module.databinding.CameraPreviewOverlayBinding;

/**
 * Typed references to the views of R.layout.fragment_tv_qr that carry an id.
 */
public abstract class TvQrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final CameraPreviewOverlayBinding previewOverlay;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must supply the views in exactly this parameter order; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected TvQrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraSourcePreview cameraPreview, LinearLayout llMain, LinearLayout llMsg, CameraPreviewOverlayBinding previewOverlay, TextView tv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.llMain = llMain;
    this.llMsg = llMsg;
    this.previewOverlay = previewOverlay;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TvQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only lends its layout parameters and the caller
    // still adds the view; with true, the view is added to root.
    return ViewDataBinding.<TvQrFragmentBinding>inflateInternal(inflater, R.layout.fragment_tv_qr, root, attachToRoot, component);
  }

  @NonNull
  public static TvQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvQrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<TvQrFragmentBinding>inflateInternal(inflater, R.layout.fragment_tv_qr, null, false, component);
  }

  public static TvQrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvQrFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvQrFragmentBinding)bind(component, view, R.layout.fragment_tv_qr);
  }
}
