/*
 * Connects BillListActivity's five annotated fields to views found under a root view. The three
 * tab labels and the back view each get a debounced listener that passes the clicked view to
 * onViewClicked(View), which then switches on the view's id. A reference to each clickable view is
 * kept so that unbind can detach its listener.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View view7f090187;

  private View view7f0903c9;

  private View view7f090404;

  private View view7f090431;

  public BillListActivity_ViewBinding(BillListActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the four views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f, "field 'tvF' and method 'onViewClicked'");
    target.tvF = Utils.castView(view, R.id.tv_f, "field 'tvF'", TextView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The back view has only a listener and no field, so it is tracked only in view7f090187.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAll = null;
    target.tvF = null;
    target.tvMoney = null;
    target.viewPager = null;

    // Each of the four clickable views has its listener removed before its reference is dropped.
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
