/*
 * Assigns LabelDetailsActivity's view fields from a root view and clears them again on unbind. The
 * binding holds the activity until unbind so that it can null those fields, and each binding can
 * be unbound only once.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Binds the label screen's seven views. The activity sets its own click listeners, so no method is
 * bound here.
 */
public class LabelDetailsActivity_ViewBinding implements Unbinder {
  private LabelDetailsActivity target;

  @UiThread
  public LabelDetailsActivity_ViewBinding(LabelDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the binding must be created after the
    // activity's content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelDetailsActivity_ViewBinding(LabelDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivPushAll = Utils.findRequiredViewAsType(source, R.id.iv_push_all, "field 'ivPushAll'", ImageView.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
    target.ivTopMore = Utils.findRequiredViewAsType(source, R.id.iv_top_more, "field 'ivTopMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvData = null;
    target.ivPushAll = null;
    target.ivGoTop = null;
    target.mRefresh = null;
    target.tvLookDetails = null;
    target.ivTopMore = null;
  }
}
