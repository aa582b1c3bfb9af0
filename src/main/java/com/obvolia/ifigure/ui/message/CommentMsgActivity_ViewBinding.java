/*
 * Finds the views that CommentMsgActivity needs, stores them in its annotated fields, and routes
 * taps on the back button to onViewClicked; unbind reverses all of it.
 */
package com.obvolia.ifigure.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class CommentMsgActivity_ViewBinding implements Unbinder {
  private CommentMsgActivity target;

  private View view7f090187;

  public CommentMsgActivity_ViewBinding(CommentMsgActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMsgActivity_ViewBinding(final CommentMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_empty, "field 'tvMsgEmpty'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090187 = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentMsgActivity target = this.target;
    // Unbinding works only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
    target.tvMsgEmpty = null;
    target.refresh = null;

    // Removing the listener stops the back view from keeping a reference to this binding and,
    // through it, the activity.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
