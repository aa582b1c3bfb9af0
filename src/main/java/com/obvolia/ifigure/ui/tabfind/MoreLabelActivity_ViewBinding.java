/*
 * Connects MoreLabelActivity to its layout by assigning the title and list views by id and routing
 * back-button clicks to onViewClicked. unbind clears the fields and the listener, and may be
 * called only once.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class MoreLabelActivity_ViewBinding implements Unbinder {
  private MoreLabelActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root for the lookups, so it finds any view in the
   * activity's layout.
   */
  public MoreLabelActivity_ViewBinding(MoreLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLabelActivity_ViewBinding(final MoreLabelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    // The back button has no field; only its click handler is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreLabelActivity target = this.target;
    // Throws on a second unbind, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLabel = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
