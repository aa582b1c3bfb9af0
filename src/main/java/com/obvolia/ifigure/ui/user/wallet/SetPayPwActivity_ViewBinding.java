/*
 * Binds SetPayPwActivity's eleven view fields to its layout and sends clicks on tv_ok and iv_back,
 * through debouncing listeners, to the activity's onViewClicked. unbind clears those fields,
 * removes both listeners, and throws if it is called again.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class SetPayPwActivity_ViewBinding implements Unbinder {
  private SetPayPwActivity target;

  /**
   * Only the two clickable views are kept here, so unbind can remove their listeners.
   */
  private View tvOkView;

  private View ivBackView;

  public SetPayPwActivity_ViewBinding(SetPayPwActivity target) {
    // Searches the activity's whole window hierarchy for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwActivity_ViewBinding(final SetPayPwActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or a view has the wrong type, naming the field in
    // the message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // tv_ok is both a field and a click target, so it is looked up once and the same instance is
    // cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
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
  }

  @Override
  public void unbind() {
    SetPayPwActivity target = this.target;
    // The null check, together with clearing target right after it, makes a second unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.etCode = null;
    target.tvTitleName = null;
    target.tvDes = null;
    target.tvError = null;
    target.tvOk = null;

    // Detaching the listeners releases the captured activity reference held by the views.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
