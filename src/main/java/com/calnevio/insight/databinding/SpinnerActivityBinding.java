/*
 * Declares a binding for R.layout.activity_spinner that exposes no view fields; only the root
 * reached through the base class is available. The static inflate and bind overloads all forward
 * to inflateInternal or the base bind with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed references to the views of R.layout.activity_spinner that carry an id.
 */
public abstract class SpinnerActivityBinding extends ViewDataBinding {
  /**
   * Takes only the root and the local field count, because there are no typed views.
   */
  protected SpinnerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpinnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null only when
    // it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerActivityBinding>inflateInternal(inflater, R.layout.activity_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent and must be attached by the caller.
    return ViewDataBinding.<SpinnerActivityBinding>inflateInternal(inflater, R.layout.activity_spinner, null, false, component);
  }

  public static SpinnerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_spinner tree; the result is cast from the base bind.
    return (SpinnerActivityBinding)bind(component, view, R.layout.activity_spinner);
  }
}
