/*
 * Binds AddAuthorizeActivity's title, list and right-button fields to views under a root. It sends
 * clicks on the right button and the back icon to onViewClicked through debouncing listeners, and
 * keeps both clickable views so unbind can clear their listeners before nulling the fields.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class AddAuthorizeActivity_ViewBinding implements Unbinder {
  private AddAuthorizeActivity target;

  private View rightView;
  private View backView;

  public AddAuthorizeActivity_ViewBinding(AddAuthorizeActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAuthorizeActivity_ViewBinding(AddAuthorizeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View rightFound = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(rightFound, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = rightFound;
    rightFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity. backView is kept only so unbind can remove its
    // listener.
    View backFound = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = backFound;
    backFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAuthorizeActivity target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
    target.tvRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
