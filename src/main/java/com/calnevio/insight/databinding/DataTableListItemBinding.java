/*
 * Exposes the row container and three text views of the data_table_list_item layout as public
 * final fields, and offers static factories that inflate that layout or wrap an existing view of
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.data_table_list_item. Its concrete subclass fills the fields through the protected
 * constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.R;

public abstract class DataTableListItemBinding extends ViewDataBinding {
  /**
   * ll is a LinearLayout below the root; the root, also a LinearLayout, is held privately by the
   * subclass.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Arguments arrive in field order. The three TextViews share a type, so a swap compiles but
   * binds the wrong views.
   */
  protected DataTableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView tvLabel, TextView tvValue1, TextView tvValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvLabel = tvLabel;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  /**
   * The root takes its layout params from parent; with attachToParent false, adding the root is
   * left to the caller.
   */
  @NonNull
  public static DataTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DataTableListItemBinding>inflateInternal(inflater, R.layout.data_table_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static DataTableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DataTableListItemBinding>inflateInternal(inflater, R.layout.data_table_list_item, null, false, component);
  }

  @NonNull
  public static DataTableListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTableListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataTableListItemBinding)bind(component, view, R.layout.data_table_list_item);
  }
}
