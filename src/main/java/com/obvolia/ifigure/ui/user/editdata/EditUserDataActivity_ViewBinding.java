/*
 * Binds EditUserDataActivity's views and click handlers to its layout and releases them in unbind.
 * Each required id is looked up in the source view. The right text, photo, both sex buttons,
 * birthday, address label and back icon all route clicks to the single onViewClicked, which
 * branches on the view id. Views that carry a listener are also kept in fields of their own so
 * that unbind can detach them.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanex.zorelib.utils.MyCircleImageView;
import com.obvolia.ifigure.R;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View rightView;
  private View photoView;
  private View girlView;
  private View boyView;
  private View birthdayView;
  private View addressNameView;
  private View backView;

  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDataActivity_ViewBinding(final EditUserDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with this description when the id is missing, so a layout that drops
    // one of these views breaks here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Each listener forwards the clicked view to onViewClicked, and the debouncing base class
    // drops a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", MyCircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts are only read, so they get fields but no listener.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName' and method 'onViewClicked'");
    target.tvAddressName = Utils.castView(view, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    addressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserDataActivity target = this.target;
    // Clearing target before anything else turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivPhoto = null;
    target.etNickName = null;
    target.etSign = null;
    target.tvGirl = null;
    target.tvBoy = null;
    target.tvBirthday = null;
    target.tvAddressName = null;

    // Listeners are detached because each anonymous listener holds the activity through the
    // captured target.
    rightView.setOnClickListener(null);
    rightView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressNameView.setOnClickListener(null);
    addressNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
