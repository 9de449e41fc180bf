/*
 * Holds typed references to the full-screen chart screen's thirteen id'd views: back, close and
 * share buttons, MPAndroidChart bar, line, multi-axis bar and pie charts, a chart LinearLayout, a
 * RecyclerView, two RelativeLayouts, an error TextView and a title TextView. Static factories
 * either inflate R.layout.activity_chart_full_screen or attach to a view already inflated from it.
 * Each overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to
 * a deprecated overload that calls ViewDataBinding.
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnevio.insight.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed references to the views of R.layout.activity_chart_full_screen that carry an id.
 */
public abstract class ChartFullScreenActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnShare;

  /**
   * chartBar and chartMultiAxisBar share the BarChart type but are separate views.
   */
  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final BarChart chartMultiAxisBar;

  /**
   * All four chart fields are non-null, so each chart view exists in the layout at the same time.
   */
  @NonNull
  public final PieChart chartPie;

  @NonNull
  public final LinearLayout llChart;

  /**
   * A RecyclerView, held beside the charts rather than inside any chart field.
   */
  @NonNull
  public final RecyclerView rcvDynamicTableWithScroll;

  /**
   * rlError and rlPb are distinct RelativeLayouts; the binding sets neither one's visibility.
   */
  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlPb;

  /**
   * The binding never writes text to tvError or tvTitle.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Thirteen views follow _localFieldCount in a fixed order, and the subclass must pass them in
   * that same order because two of the types repeat.
   */
  protected ChartFullScreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, Button btnClose, Button btnShare, BarChart chartBar, LineChart chartLine, BarChart chartMultiAxisBar, PieChart chartPie, LinearLayout llChart, RecyclerView rcvDynamicTableWithScroll, RelativeLayout rlError, RelativeLayout rlPb, TextView tvError, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.chartBar = chartBar;
    this.chartLine = chartLine;
    this.chartMultiAxisBar = chartMultiAxisBar;
    this.chartPie = chartPie;
    this.llChart = llChart;
    this.rcvDynamicTableWithScroll = rcvDynamicTableWithScroll;
    this.rlError = rlError;
    this.rlPb = rlPb;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChartFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true and returns the binding for
    // the new root.
    return ViewDataBinding.<ChartFullScreenActivityBinding>inflateInternal(inflater, R.layout.activity_chart_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ChartFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root unattached, and its layout_ attributes go unresolved.
    return ViewDataBinding.<ChartFullScreenActivityBinding>inflateInternal(inflater, R.layout.activity_chart_full_screen, null, false, component);
  }

  public static ChartFullScreenActivityBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartFullScreenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns; the view must come from
    // R.layout.activity_chart_full_screen.
    return (ChartFullScreenActivityBinding)bind(component, view, R.layout.activity_chart_full_screen);
  }
}
