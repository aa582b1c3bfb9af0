/*
 * Finds the views that LikeCollectActivity needs, assigns them to its annotated fields, and sends
 * back-button taps to onViewClicked; unbind clears the fields and the listener.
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

public class LikeCollectActivity_ViewBinding implements Unbinder {
  private LikeCollectActivity target;

  private View view7f090187;

  public LikeCollectActivity_ViewBinding(LikeCollectActivity target) {
    // The search root is the window's decor view, so this is only usable after the content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public LikeCollectActivity_ViewBinding(final LikeCollectActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw, with the quoted text naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_empty, "field 'tvMsgEmpty'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090187 = view;
    // A debouncing listener drops a tap that follows another in quick succession, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LikeCollectActivity target = this.target;
    // unbind can run only once; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
    target.tvMsgEmpty = null;
    target.refresh = null;

    // Detaching the listener releases this binding's reference to the activity from the back view.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
