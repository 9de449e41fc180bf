/*
 * Holds typed references to the table-filter dialog's two buttons and two TextInputLayout fields,
 * columnNameMenu and tilSearchText, and supplies factories to inflate
 * R.layout.alertdialog_table_filter or to attach to an existing view from it. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call ViewDataBinding.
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
 * Typed references to the views of R.layout.alertdialog_table_filter that carry an id.
 */
public abstract class AlertDialogTableFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Declared as a TextInputLayout, like tilSearchText; the binding adds no menu behaviour of its
   * own.
   */
  @NonNull
  public final TextInputLayout columnNameMenu;

  @NonNull
  public final TextInputLayout tilSearchText;

  /**
   * Stores the views in the order they are given; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected AlertDialogTableFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, TextInputLayout columnNameMenu, TextInputLayout tilSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.columnNameMenu = columnNameMenu;
    this.tilSearchText = tilSearchText;
  }

  @NonNull
  public static AlertDialogTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated root, attached to root only when attachToRoot is true.
    return ViewDataBinding.<AlertDialogTableFilterBinding>inflateInternal(inflater, R.layout.alertdialog_table_filter, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogTableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogTableFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<AlertDialogTableFilterBinding>inflateInternal(inflater, R.layout.alertdialog_table_filter, null, false, component);
  }

  public static AlertDialogTableFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogTableFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.alertdialog_table_filter for this cast to
    // hold.
    return (AlertDialogTableFilterBinding)bind(component, view, R.layout.alertdialog_table_filter);
  }
}
