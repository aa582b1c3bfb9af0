/*
 * Looks up a BillListFragment's RecyclerView, SwipeRefreshLayout and empty-state TextView in an
 * inflated view tree and stores them in the fragment's fields; unbind later nulls those fields
 * again.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a view of another
   * type under it, fails here rather than later.
   */
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.mRefresh = null;
    target.tvEmpty = null;
  }
}
