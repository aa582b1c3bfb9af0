/*
 * Binds DelectBankCardVerifyActivity's six digit boxes, input field and error text to its fields,
 * and routes clicks on the back icon to onViewClicked; unbind undoes both.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class DelectBankCardVerifyActivity_ViewBinding implements Unbinder {
  private DelectBankCardVerifyActivity target;

  private View ivBackView;

  public DelectBankCardVerifyActivity_ViewBinding(DelectBankCardVerifyActivity target) {
    // For an activity the search starts at the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DelectBankCardVerifyActivity_ViewBinding(final DelectBankCardVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DelectBankCardVerifyActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.etCode = null;
    target.tvError = null;

    // The back view is kept in ivBackView only so its listener can be detached here, so the
    // listener no longer holds the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
