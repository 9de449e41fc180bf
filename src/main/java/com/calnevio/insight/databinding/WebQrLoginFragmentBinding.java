/*
 * Gives the web-login QR screen typed handles on two buttons, a camera preview, the included
 * overlay binding, a scanner layout, two relative layouts and three text views, and creates or
 * attaches the binding that holds them. Overloads that take no component fetch the default one and
 * forward to the deprecated versions. Those versions pass the fragment_web_qr_login layout id to
 * the base class's inflateInternal or bind. A subclass constructor sets every final field once, in
 * parameter order, before the screen reads any of them.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;
import com.calnevio.scanner_module.camera.CameraSourcePreview;
import com.calnevio.scanner_module.databinding.CameraPreviewOverlayBinding;

/**
 * Typed references to the views of R.layout.fragment_web_qr_login that carry an id.
 */
public abstract class WebQrLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final LinearLayout llScanner;

  @NonNull
  public final CameraPreviewOverlayBinding previewOverlay;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final TextView tvMsgDetails;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvScanMsg;

  /**
   * Parameters run alphabetically by field name, and a subclass must pass its slot-array views in
   * this order; _localFieldCount sizes the base class's observed-field table.
   */
  protected WebQrLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHome, Button btnLogout, CameraSourcePreview cameraPreview, LinearLayout llScanner, CameraPreviewOverlayBinding previewOverlay, RelativeLayout rlMsg, RelativeLayout rlPb, TextView tvMsgDetails, TextView tvMsgTitle, TextView tvScanMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnLogout = btnLogout;
    this.cameraPreview = cameraPreview;
    this.llScanner = llScanner;
    this.previewOverlay = previewOverlay;
    this.rlMsg = rlMsg;
    this.rlPb = rlPb;
    this.tvMsgDetails = tvMsgDetails;
    this.tvMsgTitle = tvMsgTitle;
    this.tvScanMsg = tvScanMsg;
  }

  @NonNull
  public static WebQrLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebQrLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<WebQrLoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_web_qr_login, root, attachToRoot, component);
  }

  @NonNull
  public static WebQrLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebQrLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root leaves the inflated view unattached and without parent layout parameters.
    return ViewDataBinding.<WebQrLoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_web_qr_login, null, false, component);
  }

  public static WebQrLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebQrLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (WebQrLoginFragmentBinding)bind(component, view, R.layout.fragment_web_qr_login);
  }
}
