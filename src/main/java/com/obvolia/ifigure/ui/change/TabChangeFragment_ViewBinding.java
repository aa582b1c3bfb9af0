/*
 * Connects TabChangeFragment's three tab TextViews and its ViewPager to views found under a given
 * root. It routes clicks on the tabs and the search icon to onViewClicked. The constructor looks
 * up each id, keeps its own reference to every clickable view, and installs a debouncing listener
 * on it. unbind uses those references to clear the listeners and null the fragment's fields, and
 * it may succeed only once.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class TabChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private TabChangeFragment target;

  private View recommendView;
  private View attentionView;
  private View tabView;
  private View searchView;

  public TabChangeFragment_ViewBinding(TabChangeFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an error built from this description if the id is absent from
    // the layout. The string names both the field and the click method that depend on the view.
    View recommendFound = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(recommendFound, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    recommendView = recommendFound;
    // Repeated clicks that arrive in quick succession are ignored, so a burst of taps reaches
    // onViewClicked as a single call.
    recommendFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View attentionFound = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(attentionFound, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = attentionFound;
    attentionFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tabFound = Utils.findRequiredView(source, R.id.tv_tab, "field 'tvTab' and method 'onViewClicked'");
    target.tvTab = Utils.castView(tabFound, R.id.tv_tab, "field 'tvTab'", TextView.class);
    tabView = tabFound;
    tabFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound only as a field, with no listener, so unbind just nulls it.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'myViewPager'", ViewPager.class);
    // The search icon has no field in the fragment. searchView is the only reference kept, and it
    // is needed so unbind can remove the icon's listener.
    View searchFound = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = searchFound;
    searchFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabChangeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.tvAttention = null;
    target.tvTab = null;
    target.myViewPager = null;

    // Removing each listener drops the anonymous objects that hold the fragment.
    recommendView.setOnClickListener(null);
    recommendView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    tabView.setOnClickListener(null);
    tabView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
