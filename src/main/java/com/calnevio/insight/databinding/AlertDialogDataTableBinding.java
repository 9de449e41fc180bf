/*
 * Typed view holder for the alertdialog_data_table layout, exposing its six views as final fields
 * filled by AlertDialogDataTableBindingImpl. inflate creates a new view tree from the layout and
 * bind wraps one already inflated from it; overloads without a component use the library default.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;

public abstract class AlertDialogDataTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rcvDataTable;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * view2 is typed as a plain View, so only generic View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View view2;

  /**
   * The parameter order must match the sequence AlertDialogDataTableBindingImpl passes from its
   * bindings array.
   */
  protected AlertDialogDataTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShare, LinearLayout ll, RecyclerView rcvDataTable,
      TextView tvValue1, TextView tvValue2, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShare = imgShare;
    this.ll = ll;
    this.rcvDataTable = rcvDataTable;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.view2 = view2;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static AlertDialogDataTableBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AlertDialogDataTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogDataTableBinding>inflateInternal(inflater, R.layout.alertdialog_data_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static AlertDialogDataTableBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AlertDialogDataTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogDataTableBinding>inflateInternal(inflater, R.layout.alertdialog_data_table, null, false, component);
  }

  /**
   * Expects a view inflated from alertdialog_data_table; the overload below casts the library's
   * result to this type.
   */
  public static AlertDialogDataTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static AlertDialogDataTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogDataTableBinding)bind(component, view, R.layout.alertdialog_data_table);
  }
}
