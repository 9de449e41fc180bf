/*
 * Gives typed access to the single id-bearing view of the dynamic table list item layout, a
 * LinearLayout held in ll. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dynamic_table_list_item, and both bind overloads hand an already inflated view to the
 * library's bind lookup with that same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view through the
 * protected constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.dynamic_table_list_item that carry an id.
 */
public abstract class DynamicTableListItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps for R.id.ll, and never
   * reassigned afterwards.
   */
  @NonNull
  public final LinearLayout ll;

  protected DynamicTableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  @NonNull
  public static DynamicTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is also added to root; when it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicTableListItemBinding>inflateInternal(inflater, R.layout.dynamic_table_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicTableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DynamicTableListItemBinding>inflateInternal(inflater, R.layout.dynamic_table_list_item, null, false, component);
  }

  public static DynamicTableListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTableListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, so view must come
    // from this layout for the cast to hold.
    return (DynamicTableListItemBinding)bind(component, view, R.layout.dynamic_table_list_item);
  }
}
