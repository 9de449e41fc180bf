/*
 * Supplies inflate and bind factories for R.layout.alertdialog_share_image. That layout exposes no
 * id'd views, so the binding holds no view fields and keeps only what ViewDataBinding itself
 * tracks.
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

/**
 * Typed references to the views of R.layout.alertdialog_share_image that carry an id.
 */
public abstract class AlertdialogShareImageBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since there are no id'd views to hold.
   */
  protected AlertdialogShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlertdialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<AlertdialogShareImageBinding>inflateInternal(inflater, R.layout.alertdialog_share_image, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root unattached.
    return ViewDataBinding.<AlertdialogShareImageBinding>inflateInternal(inflater, R.layout.alertdialog_share_image, null, false, component);
  }

  public static AlertdialogShareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogShareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.alertdialog_share_image fits this cast.
    return (AlertdialogShareImageBinding)bind(component, view, R.layout.alertdialog_share_image);
  }
}
