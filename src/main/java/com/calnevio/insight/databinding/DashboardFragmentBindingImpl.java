/*
 * Concrete binding for fragment_dashboard: the constructor walks the inflated tree once, using a
 * table from view id to array slot, and casts each slot into the field the parent class declares.
 * The layout has no variables or observed fields, so the dirty flag only tracks whether a rebind
 * pass is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.calnevio.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.insight.R;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // This maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
    // the root, so the ids use 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_no_internet, 1);
    sViewsWithIds.put(R.id.img_no_internet, 2);
    sViewsWithIds.put(R.id.tv_no_internet, 3);
    sViewsWithIds.put(R.id.rl_dashboard_inactive, 4);
    sViewsWithIds.put(R.id.tv_dashboard_inactive, 5);
    sViewsWithIds.put(R.id.vw_divider_1, 6);
    sViewsWithIds.put(R.id.ll_chronology_list, 7);
    sViewsWithIds.put(R.id.ll_inactive_user, 8);
    sViewsWithIds.put(R.id.vw_divider_2, 9);
    sViewsWithIds.put(R.id.rcv_dashboard_item_list, 10);
  }

  /**
   * A nonzero value means a rebind is pending; the constructor's invalidateAll sets it to 1 before
   * the binding is returned.
   */
  private long mDirtyFlags = -1;

  public DashboardFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the root plus the ten ids, e.g. R.id.img_no_internet lands in slot 2 and
    // is cast to ImageView for imgNoInternet.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        );
    // This clears the root's mapping tag; setRootTag then stores this binding on the root so
    // DataBindingUtil can find it from the view.
    this.pullToRefresh.setTag(null);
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
