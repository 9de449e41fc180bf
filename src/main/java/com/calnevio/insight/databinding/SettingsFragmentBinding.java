/*
 * Declares typed references to the four id'd views of R.layout.fragment_settings: a toolbar, a
 * navigation image, a relative layout and a RecyclerView. It also declares static factories that
 * create or attach a binding for that layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the base
 * bind. Where no component is passed, DataBindingUtil.getDefaultComponent() is used. The fields
 * are final and are filled only by a subclass through the protected constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.fragment_settings that carry an id.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final RecyclerView rcvDashboardList;

  @NonNull
  public final RelativeLayout rlDashboardsVisibility;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as given. The caller must pass them in this parameter order, which is
   * alphabetical by field name.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgNavigation, RecyclerView rcvDashboardList, RelativeLayout rlDashboardsVisibility, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigation = imgNavigation;
    this.rcvDashboardList = rcvDashboardList;
    this.rlDashboardsVisibility = rlDashboardsVisibility;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one.
    return (SettingsFragmentBinding)bind(component, view, R.layout.fragment_settings);
  }
}
