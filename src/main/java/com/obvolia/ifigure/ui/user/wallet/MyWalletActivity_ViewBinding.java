/*
 * Binds MyWalletActivity's text fields and click handlers to views in its layout through
 * ButterKnife helpers, then undoes the binding in unbind. The constructor looks up nine TextView
 * fields and puts a debouncing click listener on nine views, and every listener forwards to the
 * activity's single onViewClicked, which must tell the views apart by id. Each clickable view is
 * also kept in a field here, so unbind can detach its listener. The binding works from
 * construction until the first unbind; a second unbind throws.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and a null value is how a repeated
   * unbind is detected.
   */
  private MyWalletActivity target;

  /**
   * This field and the eight after it hold the clicked views only so unbind can reach them again;
   * only tv_right is also exposed on the activity, as tvRight.
   */
  private View tvRightView;

  private View tvFDesView;

  private View ivBackView;

  private View ivFTixianView;

  private View ivFChongzhiView;

  private View ivMoneyTixianView;

  private View ivMoneyChongzhiView;

  private View llPayPwView;

  private View llBankCardView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the activity's
   * whole view hierarchy.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": if an id is absent from the layout, or a view has a different type,
   * ButterKnife throws, and the quoted description names the field or method in the message.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops further clicks for a short time after one is
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyF = Utils.findRequiredViewAsType(source, R.id.tv_money_f, "field 'tvMoneyF'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvResetPw = Utils.findRequiredViewAsType(source, R.id.tv_reset_pw, "field 'tvResetPw'", TextView.class);
    target.tvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    // From here on the views are click targets only; the activity has no field for them, and the
    // reference kept here exists only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_f_des, "method 'onViewClicked'");
    tvFDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f_tixian, "method 'onViewClicked'");
    ivFTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f_chongzhi, "method 'onViewClicked'");
    ivFChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_tixian, "method 'onViewClicked'");
    ivMoneyTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money_chongzhi, "method 'onViewClicked'");
    ivMoneyChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_pw, "method 'onViewClicked'");
    llPayPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onViewClicked'");
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target before any other work makes a second unbind call fail at the
    // null check instead of running half the cleanup twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvMoneyF = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvMoney = null;
    target.tvResetPw = null;
    target.tvBankCardNum = null;

    // Removing each listener drops the anonymous listener, which captured target, so these views
    // stop holding a reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvFDesView.setOnClickListener(null);
    tvFDesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFTixianView.setOnClickListener(null);
    ivFTixianView = null;
    ivFChongzhiView.setOnClickListener(null);
    ivFChongzhiView = null;
    ivMoneyTixianView.setOnClickListener(null);
    ivMoneyTixianView = null;
    ivMoneyChongzhiView.setOnClickListener(null);
    ivMoneyChongzhiView = null;
    llPayPwView.setOnClickListener(null);
    llPayPwView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
  }
}
