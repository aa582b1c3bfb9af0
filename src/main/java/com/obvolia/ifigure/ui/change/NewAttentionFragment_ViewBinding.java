/*
 * Copies three views from the given root view into the fields of a NewAttentionFragment, and
 * unbind later sets them back to null.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class NewAttentionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Because unbind nulls it, a second
   * unbind throws IllegalStateException instead of running twice.
   */
  private NewAttentionFragment target;

  public NewAttentionFragment_ViewBinding(NewAttentionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.mRefresh = null;
    target.ivGoTop = null;
  }
}
