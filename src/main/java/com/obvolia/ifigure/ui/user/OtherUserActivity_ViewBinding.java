/*
 * Binds the profile activity's three layout views to its fields by id and clears them on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class OtherUserActivity_ViewBinding implements Unbinder {
  private OtherUserActivity target;

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or of another type.
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_literatrue, "field 'rvDataList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OtherUserActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataList = null;
    target.mRefresh = null;
    target.scrollView = null;
  }
}
