/*
 * Connects RankingListActivity's annotated fields and click handler to the views in its layout,
 * and later disconnects them. The constructor finds tv_rqph, tv_hzph and vp and stores them on the
 * activity. It also sends clicks on tv_rqph, tv_hzph and iv_back to onViewClicked. unbind reverses
 * all of this once.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners.
   */
  private View view2131297383;

  private View view2131297300;

  private View view2131296647;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_rqph, "field 'tvRqph' and method 'onViewClicked'");
    target.tvRqph = Utils.castView(view, R.id.tv_rqph, "field 'tvRqph'", TextView.class);
    view2131297383 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hzph, "field 'tvHzph' and method 'onViewClicked'");
    target.tvHzph = Utils.castView(view, R.id.tv_hzph, "field 'tvHzph'", TextView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296647 = view;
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
    RankingListActivity target = this.target;
    // A second call to unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRqph = null;
    target.tvHzph = null;
    target.viewPager = null;

    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
