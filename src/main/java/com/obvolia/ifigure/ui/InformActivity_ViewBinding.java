/*
 * Binds the report screen's title and five reason TextViews to InformActivity fields, and routes
 * clicks on those five plus the back button to onViewClicked. The constructor looks up each view
 * under the source root and throws on a missing id or wrong type. Clickable views are also kept in
 * private fields so unbind can remove their listeners. unbind may run once: it nulls the
 * activity's fields and these references, and a second call throws.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class InformActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and checked there to detect a second call.
   */
  private InformActivity target;

  /**
   * These six fields are held only so unbind can detach click listeners. ivBackView is the sole
   * reference to the back button, because the activity has no field for it.
   */
  private View tvLajiView;
  private View tvRumaView;
  private View tvShsbView;
  private View tvQainquanView;
  private View tvOtherView;
  private View ivBackView;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    // The title is bound as a field only and gets no click listener, so it has no private view
    // field to clean up.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up once untyped for the listener and then cast to a TextView for the field, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_laji, "field 'tvLaji' and method 'onViewClicked'");
    target.tvLaji = Utils.castView(view, R.id.tv_laji, "field 'tvLaji'", TextView.class);
    tvLajiView = view;
    // Debouncing drops a click that arrives before the previous one has been re-enabled on the
    // main thread. A rapid double tap on a reason therefore starts InformInfoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler. InformActivity switches on the view id to choose
        // the reason text or to finish.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruma, "field 'tvRuma' and method 'onViewClicked'");
    target.tvRuma = Utils.castView(view, R.id.tv_ruma, "field 'tvRuma'", TextView.class);
    tvRumaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shsb, "field 'tvShsb' and method 'onViewClicked'");
    target.tvShsb = Utils.castView(view, R.id.tv_shsb, "field 'tvShsb'", TextView.class);
    tvShsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qainquan, "field 'tvQainquan' and method 'onViewClicked'");
    target.tvQainquan = Utils.castView(view, R.id.tv_qainquan, "field 'tvQainquan'", TextView.class);
    tvQainquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound for clicks only. InformActivity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // Kept in a local so the activity's fields can still be cleared after this.target is set to
    // null.
    InformActivity target = this.target;
    // A repeated unbind finds the target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLaji = null;
    target.tvRuma = null;
    target.tvShsb = null;
    target.tvQainquan = null;
    target.tvOther = null;

    // Removing each listener drops its captured reference to the activity, so later clicks no
    // longer reach onViewClicked.
    tvLajiView.setOnClickListener(null);
    tvLajiView = null;
    tvRumaView.setOnClickListener(null);
    tvRumaView = null;
    tvShsbView.setOnClickListener(null);
    tvShsbView = null;
    tvQainquanView.setOnClickListener(null);
    tvQainquanView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
