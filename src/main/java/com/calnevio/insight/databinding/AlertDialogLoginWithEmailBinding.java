/*
 * Holds typed references to the email-login dialog's two buttons and two TextInputLayout fields,
 * and offers static factories that either inflate R.layout.alertdialog_login_with_email or attach
 * to a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which hands off to
 * ViewDataBinding. The subclass supplies the views through the protected constructor.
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
 * Typed references to the views of R.layout.alertdialog_login_with_email that carry an id.
 */
public abstract class AlertDialogLoginWithEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputLayout tilAppKey;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
   * stored exactly as the subclass passes them.
   */
  protected AlertDialogLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, TextInputLayout tilAppKey, TextInputLayout tilEmailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tilAppKey = tilAppKey;
    this.tilEmailAddress = tilEmailAddress;
  }

  @NonNull
  public static AlertDialogLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding made for its root view.
    return ViewDataBinding.<AlertDialogLoginWithEmailBinding>inflateInternal(inflater, R.layout.alertdialog_login_with_email, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is left unattached and its layout_ attributes are not
    // resolved against any container.
    return ViewDataBinding.<AlertDialogLoginWithEmailBinding>inflateInternal(inflater, R.layout.alertdialog_login_with_email, null, false, component);
  }

  public static AlertDialogLoginWithEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogLoginWithEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.alertdialog_login_with_email.
    return (AlertDialogLoginWithEmailBinding)bind(component, view, R.layout.alertdialog_login_with_email);
  }
}
