/*
 * Connects LiteratureRankFragment to its inflated layout by looking up each annotated view by id
 * and assigning it to the matching field. The three period tabs get click listeners that forward
 * to onViewClicked. unbind clears those fields and listeners again and can run only once per
 * binding.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Holds the fragment and the three tab views, so that unbind can detach their listeners later.
 */
public class LiteratureRankFragment_ViewBinding implements Unbinder {
  private LiteratureRankFragment target;

  private View weekRankView;
  private View monthRankView;
  private View allRankView;

  public LiteratureRankFragment_ViewBinding(final LiteratureRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is not present in the source view or
    // has the wrong type.
    target.rvBottomData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvBottomData'", RecyclerView.class);
    target.rvTopData = Utils.findRequiredViewAsType(source, R.id.rv_top_data, "field 'rvTopData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_week_rank, "field 'tvWeekRank' and method 'onViewClicked'");
    target.tvWeekRank = Utils.castView(view, R.id.tv_week_rank, "field 'tvWeekRank'", TextView.class);
    weekRankView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_rank, "field 'tvMonthRank' and method 'onViewClicked'");
    target.tvMonthRank = Utils.castView(view, R.id.tv_month_rank, "field 'tvMonthRank'", TextView.class);
    monthRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_rank, "field 'tvAllRank' and method 'onViewClicked'");
    target.tvAllRank = Utils.castView(view, R.id.tv_all_rank, "field 'tvAllRank'", TextView.class);
    allRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LiteratureRankFragment target = this.target;
    // A second call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottomData = null;
    target.rvTopData = null;
    target.tvWeekRank = null;
    target.tvMonthRank = null;
    target.tvAllRank = null;
    target.scrollView = null;

    // Removing the listeners stops the tab views from holding on to the fragment through the click
    // callbacks.
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
    allRankView.setOnClickListener(null);
    allRankView = null;
  }
}
