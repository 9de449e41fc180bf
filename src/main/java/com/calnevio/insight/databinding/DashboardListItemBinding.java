/*
 * Exposes the views of the dashboard_list_item layout as public final fields, so a holder can
 * reach the chart, table, web, JSON and text views without id lookups. Static factories inflate
 * that layout or wrap an existing view of it. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.dashboard_list_item, and the returned subclass fills every
 * field through the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnevio.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.insight.R;
import com.dandan.jsonhandleview.library.JsonViewLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The layout's root view is not among these fields; only the subclass keeps it.
 */
public abstract class DashboardListItemBinding extends ViewDataBinding {
  /**
   * chartBar and chartMultiAxisBar share the BarChart type, so only their position in the
   * constructor call tells them apart.
   */
  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final BarChart chartMultiAxisBar;

  @NonNull
  public final PieChart chartPie;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMaximize;

  @NonNull
  public final ImageView imgRoundWidget;

  @NonNull
  public final ImageView imgTimeline;

  /**
   * This field's type comes from a third-party JSON view library, so this class cannot load
   * without that library.
   */
  @NonNull
  public final JsonViewLayout jsonView;

  @NonNull
  public final LinearLayout llDashboardTitle;

  @NonNull
  public final LinearLayout llDynamicTable;

  @NonNull
  public final LinearLayout llInfoMain;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemData;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final ProgressBar pbInfo;

  /**
   * The subclass fills this with-scroll RecyclerView from slot 33 and the without-scroll one from
   * slot 32, the reverse of field order.
   */
  @NonNull
  public final RecyclerView rcvDynamicTableWithScroll;

  @NonNull
  public final RecyclerView rcvDynamicTableWithoutScroll;

  @NonNull
  public final RelativeLayout rlInfoProgressDialog;

  @NonNull
  public final RelativeLayout rlProgressDialog;

  @NonNull
  public final RelativeLayout rlProgressDialog2;

  @NonNull
  public final RelativeLayout rlRoundWidget;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoValue;

  @NonNull
  public final TextView tvRoundWidgetLabel;

  @NonNull
  public final TextView tvRoundWidgetValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Like every field here, this is set once and never replaced, so the same WebView instance lasts
   * as long as the binding.
   */
  @NonNull
  public final WebView webview;

  /**
   * Thirty-three view parameters arrive in alphabetical field order and each is stored unchanged.
   * Same-typed views passed in swapped positions compile but bind the wrong ones.
   */
  protected DashboardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chartBar, LineChart chartLine, BarChart chartMultiAxisBar, PieChart chartPie,
      CardView cvInfo, CardView cvMain, ImageView imgBack, ImageView imgMaximize,
      ImageView imgRoundWidget, ImageView imgTimeline, JsonViewLayout jsonView,
      LinearLayout llDashboardTitle, LinearLayout llDynamicTable, LinearLayout llInfoMain,
      LinearLayout llItem, LinearLayout llItemData, LinearLayout llTimeline, ProgressBar pbInfo,
      RecyclerView rcvDynamicTableWithScroll, RecyclerView rcvDynamicTableWithoutScroll,
      RelativeLayout rlInfoProgressDialog, RelativeLayout rlProgressDialog,
      RelativeLayout rlProgressDialog2, RelativeLayout rlRoundWidget, TextView tvException,
      TextView tvInfoDescription, TextView tvInfoTitle, TextView tvInfoValue,
      TextView tvRoundWidgetLabel, TextView tvRoundWidgetValue, TextView tvTitle,
      View viewHorizontalLine, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBar = chartBar;
    this.chartLine = chartLine;
    this.chartMultiAxisBar = chartMultiAxisBar;
    this.chartPie = chartPie;
    this.cvInfo = cvInfo;
    this.cvMain = cvMain;
    this.imgBack = imgBack;
    this.imgMaximize = imgMaximize;
    this.imgRoundWidget = imgRoundWidget;
    this.imgTimeline = imgTimeline;
    this.jsonView = jsonView;
    this.llDashboardTitle = llDashboardTitle;
    this.llDynamicTable = llDynamicTable;
    this.llInfoMain = llInfoMain;
    this.llItem = llItem;
    this.llItemData = llItemData;
    this.llTimeline = llTimeline;
    this.pbInfo = pbInfo;
    this.rcvDynamicTableWithScroll = rcvDynamicTableWithScroll;
    this.rcvDynamicTableWithoutScroll = rcvDynamicTableWithoutScroll;
    this.rlInfoProgressDialog = rlInfoProgressDialog;
    this.rlProgressDialog = rlProgressDialog;
    this.rlProgressDialog2 = rlProgressDialog2;
    this.rlRoundWidget = rlRoundWidget;
    this.tvException = tvException;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoValue = tvInfoValue;
    this.tvRoundWidgetLabel = tvRoundWidgetLabel;
    this.tvRoundWidgetValue = tvRoundWidgetValue;
    this.tvTitle = tvTitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.webview = webview;
  }

  /**
   * With attachToParent false, the root takes parent's layout params but stays detached.
   */
  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated four-argument form is where every inflate that takes a parent ends.
   */
  @Deprecated
  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DashboardListItemBinding>inflateInternal(inflater, R.layout.dashboard_list_item, parent, attachToParent, component);
  }

  /**
   * This inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardListItemBinding>inflateInternal(inflater, R.layout.dashboard_list_item, null, false, component);
  }

  /**
   * This binds to a view already inflated from dashboard_list_item.
   */
  @NonNull
  public static DashboardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every bind overload reaches this deprecated path; the cast assumes the lookup returns this
   * layout's binding.
   */
  @Deprecated
  @NonNull
  public static DashboardListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardListItemBinding)bind(component, view, R.layout.dashboard_list_item);
  }
}
