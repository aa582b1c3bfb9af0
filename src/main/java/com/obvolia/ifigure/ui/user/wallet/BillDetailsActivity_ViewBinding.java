/*
 * Connects BillDetailsActivity's annotated fields to views found under a root view and sends
 * debounced clicks on the back view to onViewClicked. unbind undoes both, and it may run only
 * once.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  private View view7f090187;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view is not of the expected type, so
    // the layout must contain every bound id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so that unbind can remove the listener.
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvUnit = null;
    target.rvList = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
