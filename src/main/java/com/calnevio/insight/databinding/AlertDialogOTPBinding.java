/*
 * Holds typed references to the one-time-code dialog's cancel and OK buttons and its code
 * TextInputLayout, and supplies the inflate and bind factories for R.layout.alertdialog_otp.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which delegate to ViewDataBinding.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of R.layout.alertdialog_otp that carry an id.
 */
public abstract class AlertDialogOTPBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputLayout tilOtpCode;

  /**
   * The three views arrive already cast by the subclass and are stored without checks.
   */
  protected AlertDialogOTPBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, TextInputLayout tilOtpCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tilOtpCode = tilOtpCode;
  }

  @NonNull
  public static AlertDialogOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<AlertDialogOTPBinding>inflateInternal(inflater, R.layout.alertdialog_otp, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogOTPBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    return ViewDataBinding.<AlertDialogOTPBinding>inflateInternal(inflater, R.layout.alertdialog_otp, null, false, component);
  }

  public static AlertDialogOTPBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogOTPBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns; that view must come from R.layout.alertdialog_otp.
    return (AlertDialogOTPBinding)bind(component, view, R.layout.alertdialog_otp);
  }
}
