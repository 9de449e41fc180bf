/*
 * Exposes the two id-carrying views of R.layout.custom_tab_view, imgHome and tv, as public final
 * fields, and gives static ways to inflate or wrap that layout. The shorter overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. The
 * concrete subclass finds the views and passes them up through the constructor.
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
 * Typed references to the views of R.layout.custom_tab_view that carry an id.
 */
public abstract class CustomTabViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final TextView tv;

  /**
   * Stores the two views that the subclass finds by slot; the annotations declare both non-null,
   * and neither can be replaced after construction.
   */
  protected CustomTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHome, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHome = imgHome;
    this.tv = tv;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call; the parent and attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabViewBinding>inflateInternal(inflater, R.layout.custom_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTabViewBinding>inflateInternal(inflater, R.layout.custom_tab_view, null, false, component);
  }

  public static CustomTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type cannot hold.
    return (CustomTabViewBinding)bind(component, view, R.layout.custom_tab_view);
  }
}
