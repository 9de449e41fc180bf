/*
 * Declares typed references to the start screen's three buttons and two text views in
 * R.layout.activity_start, and static factories to inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in the base bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * A subclass supplies the final fields through the protected constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.activity_start that carry an id.
 */
public abstract class StartActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmailLogin;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnQrCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments are in field-name order; a subclass must map each one from its own slot.
   */
  protected StartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEmailLogin, Button btnHelp, Button btnQrCode, TextView tvMsg, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailLogin = btnEmailLogin;
    this.btnHelp = btnHelp;
    this.btnQrCode = btnQrCode;
    this.tvMsg = tvMsg;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartActivityBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<StartActivityBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static StartActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from activity_start.
    return (StartActivityBinding)bind(component, view, R.layout.activity_start);
  }
}
