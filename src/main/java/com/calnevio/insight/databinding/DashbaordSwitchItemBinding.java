/*
 * Exposes the single id-carrying view of R.layout.dashbaord_switch_item, a SwitchCompat, as
 * swDashboard, and gives static ways to inflate or wrap that layout. The shorter overloads look up
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. The
 * concrete subclass locates the switch by slot and passes it to the constructor.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.dashbaord_switch_item that carry an id.
 */
public abstract class DashbaordSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swDashboard;

  protected DashbaordSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat swDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swDashboard = swDashboard;
  }

  @NonNull
  public static DashbaordSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through; only the component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashbaordSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashbaordSwitchItemBinding>inflateInternal(inflater, R.layout.dashbaord_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashbaordSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashbaordSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is not attached to any parent.
    return ViewDataBinding.<DashbaordSwitchItemBinding>inflateInternal(inflater, R.layout.dashbaord_switch_item, null, false, component);
  }

  public static DashbaordSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashbaordSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's result to this
    // type.
    return (DashbaordSwitchItemBinding)bind(component, view, R.layout.dashbaord_switch_item);
  }
}
