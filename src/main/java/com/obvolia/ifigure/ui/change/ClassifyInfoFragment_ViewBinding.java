/*
 * Binds ClassifyInfoFragment's list, refresh layout and go-top button by id. Go-top clicks reach
 * onViewClicked through a debouncing listener, and unbind clears them all once.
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

public class ClassifyInfoFragment_ViewBinding implements Unbinder {
  private ClassifyInfoFragment target;

  private View ivGoTopView;

  public ClassifyInfoFragment_ViewBinding(final ClassifyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing or the view has another type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyInfoFragment target = this.target;
    // Calling unbind a second time throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.mRefresh = null;
    target.ivGoTop = null;

    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
  }
}
