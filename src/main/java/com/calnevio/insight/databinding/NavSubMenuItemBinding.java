/*
 * Declares typed references to the sub-menu item's views, plus static factories that create or
 * attach a binding for R.layout.nav_sub_menu_item. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). A subclass hands in
 * the already cast views through the protected constructor.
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

/**
 * Typed references to the views of R.layout.nav_sub_menu_item that carry an id.
 */
public abstract class NavSubMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubMenu;

  @NonNull
  public final TextView tvSubMenu;

  /**
   * _localFieldCount is passed to the base class unchanged. The two views are only stored.
   */
  protected NavSubMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSubMenu, TextView tvSubMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubMenu = llSubMenu;
    this.tvSubMenu = tvSubMenu;
  }

  @NonNull
  public static NavSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavSubMenuItemBinding>inflateInternal(inflater, R.layout.nav_sub_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavSubMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached. The caller must
    // add it to a parent.
    return ViewDataBinding.<NavSubMenuItemBinding>inflateInternal(inflater, R.layout.nav_sub_menu_item, null, false, component);
  }

  public static NavSubMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavSubMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the component first, then the view and the layout id, and the result
    // is cast to this type.
    return (NavSubMenuItemBinding)bind(component, view, R.layout.nav_sub_menu_item);
  }
}
