/*
 * Typed view holder for the alertdialog_help layout, exposing a button, two cards and three text
 * views as final fields. inflate builds the view tree from the layout and bind wraps one already
 * inflated from it; overloads taking no component pass the library default.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.R;

public abstract class AlertDialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cvEmailActive;

  @NonNull
  public final CardView cvQrCodeActive;

  @NonNull
  public final TextView tvEmailInactive;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQrCodeInactive;

  /**
   * Each field is assigned once here, so reordering the parameters changes which view each field
   * receives.
   */
  protected AlertDialogHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, CardView cvEmailActive, CardView cvQrCodeActive, TextView tvEmailInactive,
      TextView tvInstruction, TextView tvQrCodeInactive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cvEmailActive = cvEmailActive;
    this.cvQrCodeActive = cvQrCodeActive;
    this.tvEmailInactive = tvEmailInactive;
    this.tvInstruction = tvInstruction;
    this.tvQrCodeInactive = tvQrCodeInactive;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static AlertDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) instead.
   */
  @NonNull
  @Deprecated
  public static AlertDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogHelpBinding>inflateInternal(inflater, R.layout.alertdialog_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static AlertDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) instead.
   */
  @NonNull
  @Deprecated
  public static AlertDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogHelpBinding>inflateInternal(inflater, R.layout.alertdialog_help, null, false, component);
  }

  /**
   * Expects a view inflated from alertdialog_help; the overload below casts the library's result
   * to this type.
   */
  public static AlertDialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static AlertDialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogHelpBinding)bind(component, view, R.layout.alertdialog_help);
  }
}
