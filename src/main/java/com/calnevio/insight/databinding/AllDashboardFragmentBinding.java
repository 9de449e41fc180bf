/*
 * Holds typed references to the dashboard screen's seven id'd views: a navigation-drawer image,
 * two TabLayouts, a ViewPager, and a LinearLayout together with a message TextView and a reload
 * button. Static factories either inflate R.layout.fragment_all_dashboard or attach to an existing
 * view from it. Each overload without a component supplies DataBindingUtil.getDefaultComponent()
 * and forwards to a deprecated overload that calls ViewDataBinding. The subclass passes the views
 * in through the protected constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.calnevio.insight.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of R.layout.fragment_all_dashboard that carry an id.
 */
public abstract class AllDashboardFragmentBinding extends ViewDataBinding {
  /**
   * An ImageView, not a Button, despite the btn prefix.
   */
  @NonNull
  public final ImageView btnNavDrawer;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout llNoDashboard;

  /**
   * Both tabsFixed and tabsScrollable are always present; this class does not pick between them.
   */
  @NonNull
  public final TabLayout tabsFixed;

  @NonNull
  public final TabLayout tabsScrollable;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The seven views are stored in parameter order, which the subclass has to match.
   */
  protected AllDashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnNavDrawer, Button btnReload, LinearLayout llNoDashboard, TabLayout tabsFixed, TabLayout tabsScrollable, TextView tvMsg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavDrawer = btnNavDrawer;
    this.btnReload = btnReload;
    this.llNoDashboard = llNoDashboard;
    this.tabsFixed = tabsFixed;
    this.tabsScrollable = tabsScrollable;
    this.tvMsg = tvMsg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AllDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and returns the root's binding.
    return ViewDataBinding.<AllDashboardFragmentBinding>inflateInternal(inflater, R.layout.fragment_all_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static AllDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<AllDashboardFragmentBinding>inflateInternal(inflater, R.layout.fragment_all_dashboard, null, false, component);
  }

  public static AllDashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllDashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.fragment_all_dashboard.
    return (AllDashboardFragmentBinding)bind(component, view, R.layout.fragment_all_dashboard);
  }
}
