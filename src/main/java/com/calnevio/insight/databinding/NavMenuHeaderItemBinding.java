/*
 * Gives typed access to five id-bearing views of the navigation menu header item layout: a header
 * row, its text, two images, and a RecyclerView for the sub-menu. Every inflate overload resolves
 * to ViewDataBinding.inflateInternal with R.layout.nav_menu_header_item. Each bind overload passes
 * an existing view and that layout id to the library. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies all five views through the
 * protected constructor, in the alphabetical order of its parameters.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.nav_menu_header_item that carry an id.
 */
public abstract class NavMenuHeaderItemBinding extends ViewDataBinding {
  /**
   * Set from the view mapped for R.id.img_header.
   */
  @NonNull
  public final ImageView imgHeader;

  /**
   * Set from the view mapped for R.id.img_navigation within this item's own layout.
   */
  @NonNull
  public final ImageView imgNavigation;

  /**
   * The nested list inside each menu item, so every item binding carries its own RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvSubMenuList;

  /**
   * The header row container, exposed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * The two ImageView parameters have the same type, so passing them in the wrong order still
   * compiles but swaps imgHeader and imgNavigation; only the positional order keeps them correct.
   */
  protected NavMenuHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHeader, ImageView imgNavigation, RecyclerView rcvSubMenuList, RelativeLayout rlHeader, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.imgNavigation = imgNavigation;
    this.rcvSubMenuList = rcvSubMenuList;
    this.rlHeader = rlHeader;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static NavMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated item is also added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component in place of the default one; the overloads above use
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<NavMenuHeaderItemBinding>inflateInternal(inflater, R.layout.nav_menu_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller places it.
    return ViewDataBinding.<NavMenuHeaderItemBinding>inflateInternal(inflater, R.layout.nav_menu_header_item, null, false, component);
  }

  public static NavMenuHeaderItemBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavMenuHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so view must come from
    // nav_menu_header_item for the cast to succeed.
    return (NavMenuHeaderItemBinding)bind(component, view, R.layout.nav_menu_header_item);
  }
}
