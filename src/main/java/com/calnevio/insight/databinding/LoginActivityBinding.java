/*
 * Gives typed access to the login activity layout: a camera preview view, and the binding of an
 * included overlay layout from the scanner module. previewOverlay is a nested binding rather than
 * a view, so its own views are reached through it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_login. Each bind overload hands an
 * existing view and that layout id to the library. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;
import com.calnevio.scanner_module.camera.CameraSourcePreview;
import com.calnevio.scanner_module.databinding.CameraPreviewOverlayBinding;

/**
 * Typed references to the views of R.layout.activity_login that carry an id.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * Set from the view mapped for R.id.camera_preview.
   */
  @NonNull
  public final CameraSourcePreview cameraPreview;

  /**
   * Refers to the binding of the included camera_preview_overlay layout, so rebinds and lifecycle
   * changes on this binding must also reach it, which the subclass arranges.
   */
  @NonNull
  public final CameraPreviewOverlayBinding previewOverlay;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraSourcePreview cameraPreview, CameraPreviewOverlayBinding previewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.previewOverlay = previewOverlay;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must come from activity_login for the cast to
    // hold.
    return (LoginActivityBinding)bind(component, view, R.layout.activity_login);
  }
}
