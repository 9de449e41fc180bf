/*
 * Declares typed references to the five id'd views of R.layout.fragment_osspid_web_login, and
 * static factories to inflate or bind that layout. The inflate overloads differ only in whether a
 * parent and attach flag are given. A missing parent means null and false. A missing component
 * means DataBindingUtil.getDefaultComponent(). All of them end in inflateInternal with the same
 * layout id, so a concrete subclass fills these fields.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnevio.insight.R;

/**
 * Typed references to the views of R.layout.fragment_osspid_web_login that carry an id.
 */
public abstract class OSSPIDWebLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerScan;

  /**
   * img is the field name used as is; it holds the view whose id is img.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored in the order given. The subclass is responsible for passing each one from the
   * right slot.
   */
  protected OSSPIDWebLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerScan, ImageView img, LinearLayout llMain, LinearLayout llMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerScan = containerScan;
    this.img = img;
    this.llMain = llMain;
    this.llMsg = llMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static OSSPIDWebLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overload fills in the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OSSPIDWebLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OSSPIDWebLoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_osspid_web_login, root, attachToRoot, component);
  }

  @NonNull
  public static OSSPIDWebLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OSSPIDWebLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and must be added by the caller.
    return ViewDataBinding.<OSSPIDWebLoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_osspid_web_login, null, false, component);
  }

  public static OSSPIDWebLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OSSPIDWebLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works from an existing view tree instead of inflating a new one. The base bind is given this
    // layout's id.
    return (OSSPIDWebLoginFragmentBinding)bind(component, view, R.layout.fragment_osspid_web_login);
  }
}
