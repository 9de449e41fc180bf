/*
 * Gives typed access to three id-bearing views of the main activity layout: the DrawerLayout,
 * which is also the root, a sign-out Button, and the menu RecyclerView. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with R.layout.activity_main. Both bind overloads
 * pass an existing view and that layout id to the library. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the three views
 * through the protected constructor, in parameter order.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.activity_main that carry an id.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * In the subclass shown, this field receives the root view itself, so it is the same object as
   * the binding's root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button navSignOut;

  @NonNull
  public final RecyclerView rcvMenuList;

  /**
   * The views are matched to these parameters by position, so their order must stay aligned with
   * the subclass call.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, Button navSignOut, RecyclerView rcvMenuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navSignOut = navSignOut;
    this.rcvMenuList = rcvMenuList;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the drawer hierarchy is also added to root; otherwise root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast depends on view coming
    // from activity_main.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
