/*
 * Exposes the single id-carrying view of R.layout.dynamic_table_header, a LinearLayout held in
 * field ll, and gives static ways to inflate or wrap that layout. The shorter overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. The
 * concrete subclass finds the view at slot 1 and passes it up through the constructor.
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
 * Typed references to the views of R.layout.dynamic_table_header that carry an id.
 */
public abstract class DynamicTableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * Stores the view passed in by the subclass; the field is final, so it stays fixed for the
   * binding's lifetime.
   */
  protected DynamicTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  @NonNull
  public static DynamicTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through; only the component is looked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicTableHeaderBinding>inflateInternal(inflater, R.layout.dynamic_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is not attached to any parent.
    return ViewDataBinding.<DynamicTableHeaderBinding>inflateInternal(inflater, R.layout.dynamic_table_header, null, false, component);
  }

  public static DynamicTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's general result.
    return (DynamicTableHeaderBinding)bind(component, view, R.layout.dynamic_table_header);
  }
}
