/*
 * Binds AttentionActivity's tvTitle, rvAttentionList, tvEmpty and tvLabelNum to views in its
 * layout, and sends clicks on iv_back and ll_label to onViewClicked. unbind clears the fields and
 * removes both listeners.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  /**
   * Held only so that unbind can detach the click listeners; the other bound views get no
   * listener.
   */
  private View view2131296647;

  private View view2131296767;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAttentionList = Utils.findRequiredViewAsType(source, R.id.rv_attention_list, "field 'rvAttentionList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tv_label_num, "field 'tvLabelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296647 = view;
    // A second tap that arrives before the first click has been handled is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onViewClicked'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAttentionList = null;
    target.tvEmpty = null;
    target.tvLabelNum = null;

    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
