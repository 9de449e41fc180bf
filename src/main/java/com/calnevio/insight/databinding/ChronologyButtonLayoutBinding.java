/*
 * Gives static entry points that either inflate R.layout.chronology_button_layout or wrap a copy
 * of it that is already inflated, and return a typed binding. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component. Inflation goes through ViewDataBinding.inflateInternal, and wrapping goes
 * through ViewDataBinding.bind. No view fields are declared, so callers reach only the root.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.chronology_button_layout that carry an id.
 */
public abstract class ChronologyButtonLayoutBinding extends ViewDataBinding {
  protected ChronologyButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChronologyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call; the parent and the attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChronologyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChronologyButtonLayoutBinding>inflateInternal(inflater, R.layout.chronology_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChronologyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChronologyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attach is false, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ChronologyButtonLayoutBinding>inflateInternal(inflater, R.layout.chronology_button_layout, null, false, component);
  }

  public static ChronologyButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChronologyButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's general result to
    // this type.
    return (ChronologyButtonLayoutBinding)bind(component, view, R.layout.chronology_button_layout);
  }
}
