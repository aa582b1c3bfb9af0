/*
 * Fills TabFindFragment's rvData, refresh, ivSearch and ivGoTop fields from a view tree and clears
 * them on unbind. No click listeners are attached, so unbind only nulls the fields.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class TabFindFragment_ViewBinding implements Unbinder {
  private TabFindFragment target;

  /**
   * Takes the root view as a parameter. Each lookup throws if its id is absent or the view has a
   * different type.
   */
  @UiThread
  public TabFindFragment_ViewBinding(TabFindFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFindFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refresh = null;
    target.ivSearch = null;
    target.ivGoTop = null;
  }
}
