/*
 * Concrete binding for dashboard_list_item: the constructor reads the inflated tree once into a
 * 34-slot array, using a table from view id to slot, and hands each slot, cast to its view type,
 * to the parent constructor. The root LinearLayout stays in a private field. With no variables or
 * observed fields, the dirty flag only records a pending pass. invalidateAll sets it and calls
 * requestRebind, and executeBindings clears it without updating any view.
 */
package com.calnevio.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.R;

public class DashboardListItemBindingImpl extends DashboardListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids take slots 1 to 33, e.g. R.id.chart_pie maps to 21 and is cast to PieChart for
    // chartPie.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_info, 1);
    sViewsWithIds.put(R.id.rl_info_progress_dialog, 2);
    sViewsWithIds.put(R.id.ll_info_main, 3);
    sViewsWithIds.put(R.id.tv_info_value, 4);
    sViewsWithIds.put(R.id.tv_info_title, 5);
    sViewsWithIds.put(R.id.tv_info_description, 6);
    sViewsWithIds.put(R.id.pb_info, 7);
    sViewsWithIds.put(R.id.cv_main, 8);
    sViewsWithIds.put(R.id.rl_progress_dialog, 9);
    sViewsWithIds.put(R.id.ll_item, 10);
    sViewsWithIds.put(R.id.ll_dashboard_title, 11);
    sViewsWithIds.put(R.id.ll_timeline, 12);
    sViewsWithIds.put(R.id.img_timeline, 13);
    sViewsWithIds.put(R.id.tv_title, 14);
    sViewsWithIds.put(R.id.img_back, 15);
    sViewsWithIds.put(R.id.img_maximize, 16);
    sViewsWithIds.put(R.id.view_horizontal_line, 17);
    sViewsWithIds.put(R.id.tv_exception, 18);
    sViewsWithIds.put(R.id.rl_progress_dialog_2, 19);
    sViewsWithIds.put(R.id.ll_item_data, 20);
    sViewsWithIds.put(R.id.chart_pie, 21);
    sViewsWithIds.put(R.id.chart_bar, 22);
    sViewsWithIds.put(R.id.chart_multi_axis_bar, 23);
    sViewsWithIds.put(R.id.chart_line, 24);
    sViewsWithIds.put(R.id.json_view, 25);
    sViewsWithIds.put(R.id.rl_round_widget, 26);
    sViewsWithIds.put(R.id.img_round_widget, 27);
    sViewsWithIds.put(R.id.tv_round_widget_label, 28);
    sViewsWithIds.put(R.id.tv_round_widget_value, 29);
    sViewsWithIds.put(R.id.webview, 30);
    sViewsWithIds.put(R.id.ll_dynamic_table, 31);
    sViewsWithIds.put(R.id.rcv_dynamic_table_without_scroll, 32);
    sViewsWithIds.put(R.id.rcv_dynamic_table_with_scroll, 33);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * This starts at -1 from the initializer, then the constructor's invalidateAll sets it to 1;
   * hasPendingBindings reports true until executeBindings zeroes it.
   */
  private long mDirtyFlags = -1;

  public DashboardListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 34 covers slot 0 for the root plus the 33 ids in the table, so the count and the table must
    // change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private DashboardListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments must follow the parent's alphabetical parameter order, not slot order. chartBar
    // takes slot 22 and chartMultiAxisBar 23, and rcvDynamicTableWithScroll takes 33 before
    // WithoutScroll's 32; swapping same-typed entries would still compile.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.BarChart) bindings[22]
        , (com.github.mikephil.charting.charts.LineChart) bindings[24]
        , (com.github.mikephil.charting.charts.BarChart) bindings[23]
        , (com.github.mikephil.charting.charts.PieChart) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[13]
        , (com.dandan.jsonhandleview.library.JsonViewLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[32]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[17]
        , (android.webkit.WebView) bindings[30]
        );
    // The root is found in slot 0 by its layout tag rather than by id. Clearing that tag and then
    // calling setRootTag leaves the root pointing at this binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
