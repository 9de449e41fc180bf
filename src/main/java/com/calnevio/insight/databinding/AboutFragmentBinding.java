/*
 * Typed view holder for the fragment_about layout, exposing seven views as final fields that
 * AboutFragmentBindingImpl fills from the mapped view tree. The inflate overloads create a new
 * view tree from the layout, while bind wraps a view already inflated from it; overloads without a
 * component fall back to the data binding library's default component.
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

public abstract class AboutFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor, so it refers to the same view for the
   * binding's whole life.
   */
  @NonNull
  public final LinearLayout llCompanyOverview;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvCoreServiceVersion;

  @NonNull
  public final TextView tvDashboardServiceVersion;

  @NonNull
  public final TextView tvUtilityServiceVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order is fixed: AboutFragmentBindingImpl passes the mapped views in exactly this
   * sequence, so reordering here needs the matching change there.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCompanyOverview, LinearLayout llSupport, LinearLayout llUpdate,
      TextView tvCoreServiceVersion, TextView tvDashboardServiceVersion,
      TextView tvUtilityServiceVersion, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCompanyOverview = llCompanyOverview;
    this.llSupport = llSupport;
    this.llUpdate = llUpdate;
    this.tvCoreServiceVersion = tvCoreServiceVersion;
    this.tvDashboardServiceVersion = tvDashboardServiceVersion;
    this.tvUtilityServiceVersion = tvUtilityServiceVersion;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * The view must come from fragment_about; the cast in the overload below assumes the library
   * returns this binding type for that layout.
   */
  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
   */
  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutFragmentBinding)bind(component, view, R.layout.fragment_about);
  }
}
