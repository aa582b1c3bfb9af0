/*
 * Finds the list, the refresh layout and the go-to-top image in the given root view and stores
 * them in the fields of a NewRecommendFragment. It also sends clicks on the image to the
 * fragment's onViewClicked. unbind undoes both steps and is allowed only once.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class NewRecommendFragment_ViewBinding implements Unbinder {
  private NewRecommendFragment target;

  /**
   * Keeps the clickable view so unbind can still detach its listener after the fragment's ivGoTop
   * field has been cleared.
   */
  private View view7f0901a0;

  public NewRecommendFragment_ViewBinding(final NewRecommendFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    view7f0901a0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the surviving
    // click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.mRefresh = null;
    target.ivGoTop = null;

    // Removing the listener ends the view's reference, through the anonymous listener, to the
    // unbound fragment.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
