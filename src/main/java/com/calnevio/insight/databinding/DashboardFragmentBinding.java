/*
 * Exposes the views of the fragment_dashboard layout as public final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_dashboard. That call returns the concrete subclass, which looks up the views
 * and passes them to the protected constructor in parameter order. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(), which may be null.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnevio.insight.R;

/**
 * There are no binding variables here, so the view fields are the only state, and each is set once
 * in the constructor.
 */
public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoInternet;

  @NonNull
  public final LinearLayout llChronologyList;

  @NonNull
  public final LinearLayout llInactiveUser;

  /**
   * This is the root of the layout; the subclass takes it from mapping slot 0, not from an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rcvDashboardItemList;

  @NonNull
  public final RelativeLayout rlDashboardInactive;

  @NonNull
  public final RelativeLayout rlNoInternet;

  @NonNull
  public final TextView tvDashboardInactive;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final View vwDivider1;

  @NonNull
  public final View vwDivider2;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order. Two same-typed
   * views passed in swapped positions would still compile but point the fields at the wrong views.
   */
  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoInternet, LinearLayout llChronologyList, LinearLayout llInactiveUser,
      SwipeRefreshLayout pullToRefresh, RecyclerView rcvDashboardItemList,
      RelativeLayout rlDashboardInactive, RelativeLayout rlNoInternet,
      TextView tvDashboardInactive, TextView tvNoInternet, View vwDivider1, View vwDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoInternet = imgNoInternet;
    this.llChronologyList = llChronologyList;
    this.llInactiveUser = llInactiveUser;
    this.pullToRefresh = pullToRefresh;
    this.rcvDashboardItemList = rcvDashboardItemList;
    this.rlDashboardInactive = rlDashboardInactive;
    this.rlNoInternet = rlNoInternet;
    this.tvDashboardInactive = tvDashboardInactive;
    this.tvNoInternet = tvNoInternet;
    this.vwDivider1 = vwDivider1;
    this.vwDivider2 = vwDivider2;
  }

  /**
   * The root takes its layout params from parent; with attachToParent true it is also added to
   * parent.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.fragment_dashboard, parent, attachToParent, component);
  }

  /**
   * This inflates with no parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * This wraps a view already inflated from fragment_dashboard instead of inflating a new one.
   */
  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardFragmentBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
