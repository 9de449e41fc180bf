/*
 * Gives typed access to three id-bearing views of the home fragment layout: a navigation
 * ImageView, the dashboard RecyclerView, and a RelativeLayout. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.fragment_home. Both bind overloads give an
 * existing view and that layout id to the library. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass passes the three views through the protected
 * constructor in the order of its parameters, which need not match the order in which the library
 * maps them.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.fragment_home that carry an id.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is set only in the constructor, so it refers to the same
   * view for the binding's whole life.
   */
  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final RecyclerView rcvDashboardList;

  @NonNull
  public final RelativeLayout rlDashboardsVisibility;

  /**
   * The parameters are matched by position, not by id, so a subclass must pass the views in
   * exactly this order.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgNavigation, RecyclerView rcvDashboardList, RelativeLayout rlDashboardsVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigation = imgNavigation;
    this.rcvDashboardList = rcvDashboardList;
    this.rlDashboardsVisibility = rlDashboardsVisibility;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new hierarchy is also added to root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root in a container.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, so the cast depends on view having come
    // from fragment_home.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
