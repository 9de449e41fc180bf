/*
 * Declares typed references for R.layout.fragment_qr_scanner, including a nested binding for a
 * layout from the scanner module. It also declares static factories that inflate or bind that
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload
 * ends in the base bind. The default component from DataBindingUtil is used when none is passed.
 * The concrete subclass links the nested binding and supplies every view through the protected
 * constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * Typed references to the views of R.layout.fragment_qr_scanner that carry an id.
 */
public abstract class QrScannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CameraSourcePreview cameraPreview;

  /**
   * Holds a binding object, not a View. The overlay's views are reached through its own fields.
   */
  @NonNull
  public final CameraPreviewOverlayBinding previewOverlay;

  @NonNull
  public final RelativeLayout rlProgressDialog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * previewOverlay is stored like the views. Registering it as a child binding is left to the
   * subclass.
   */
  protected QrScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraSourcePreview cameraPreview, CameraPreviewOverlayBinding previewOverlay, RelativeLayout rlProgressDialog, TextView tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.previewOverlay = previewOverlay;
    this.rlProgressDialog = rlProgressDialog;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static QrScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true. Otherwise root serves only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrScannerFragmentBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static QrScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrScannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<QrScannerFragmentBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, null, false, component);
  }

  public static QrScannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrScannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree using this layout's id and casts the base result to this type.
    return (QrScannerFragmentBinding)bind(component, view, R.layout.fragment_qr_scanner);
  }
}
