/*
 * Assigns PopularityRankFragment's list, refresh layout and rank text views by id from the given
 * root view. unbind clears them and throws if it is called a second time.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class PopularityRankFragment_ViewBinding implements Unbinder {
  private PopularityRankFragment target;

  public PopularityRankFragment_ViewBinding(PopularityRankFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularityRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail instead of running twice.
    this.target = null;

    target.rvData = null;
    target.mRefresh = null;
    target.tvNum = null;
  }
}
