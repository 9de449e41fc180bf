/*
 * Gives typed access to four id-bearing views of the navigation header layout: two ImageViews and
 * two TextViews. The fields are declared alphabetically, not in layout order, and the subclass
 * supplies them in that same order through the protected constructor. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.nav_header_main. Each bind overload gives an
 * existing view and that layout id to the library. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.nav_header_main that carry an id.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  /**
   * Set from the view mapped for R.id.img_user_photo.
   */
  @NonNull
  public final ImageView imgUserPhoto;

  /**
   * Set from the view mapped for R.id.nav_clr, the first id registered in the subclass's map.
   */
  @NonNull
  public final ImageView navClr;

  @NonNull
  public final TextView tvNavEmailAddress;

  @NonNull
  public final TextView tvNavFullName;

  /**
   * The two ImageViews and the two TextViews share types, so swapping arguments would still
   * compile; only positional order keeps each field tied to the right view.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgUserPhoto, ImageView navClr, TextView tvNavEmailAddress, TextView tvNavFullName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserPhoto = imgUserPhoto;
    this.navClr = navClr;
    this.tvNavEmailAddress = tvNavEmailAddress;
    this.tvNavFullName = tvNavFullName;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root has no container until the caller adds it.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast requires view to have come from
    // nav_header_main.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
