/*
 * Exposes the fourteen id-carrying views of R.layout.dynamic_table_footer as public final fields:
 * five ImageViews, three LinearLayouts, two Spinners and four TextViews. It also gives static
 * entry points that inflate or wrap that layout. The shorter overloads look up DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. The concrete subclass
 * collects the views by slot and passes them in this class's alphabetical parameter order.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.dynamic_table_footer that carry an id.
 */
public abstract class DynamicTableFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFirstPage;

  @NonNull
  public final ImageView imgLastPage;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Spinner spItemCountBottom;

  @NonNull
  public final Spinner spItemCountTop;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDump;

  @NonNull
  public final TextView tvItemBottom;

  @NonNull
  public final TextView tvItemTop;

  /**
   * Parameters run alphabetically by field name, so the subclass must pass the slots out of order,
   * starting with 8, 11, 9, 10 and 5. Swapping two views of the same type would compile but wire
   * the wrong view.
   */
  protected DynamicTableFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFirstPage, ImageView imgLastPage, ImageView imgLeft, ImageView imgRight, ImageView imgSearch, LinearLayout llBottom, LinearLayout llNoData, LinearLayout llTop, Spinner spItemCountBottom, Spinner spItemCountTop, TextView tv, TextView tvDump, TextView tvItemBottom, TextView tvItemTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFirstPage = imgFirstPage;
    this.imgLastPage = imgLastPage;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgSearch = imgSearch;
    this.llBottom = llBottom;
    this.llNoData = llNoData;
    this.llTop = llTop;
    this.spItemCountBottom = spItemCountBottom;
    this.spItemCountTop = spItemCountTop;
    this.tv = tv;
    this.tvDump = tvDump;
    this.tvItemBottom = tvItemBottom;
    this.tvItemTop = tvItemTop;
  }

  @NonNull
  public static DynamicTableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicTableFooterBinding>inflateInternal(inflater, R.layout.dynamic_table_footer, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is not attached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<DynamicTableFooterBinding>inflateInternal(inflater, R.layout.dynamic_table_footer, null, false, component);
  }

  public static DynamicTableFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTableFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, or the cast to this binding type cannot hold.
    return (DynamicTableFooterBinding)bind(component, view, R.layout.dynamic_table_footer);
  }
}
