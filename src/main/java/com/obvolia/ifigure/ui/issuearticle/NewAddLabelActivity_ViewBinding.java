/*
 * Wires NewAddLabelActivity to its layout: it looks up each required view under a root view,
 * stores it in the activity's fields, and gives four views a debounced click listener that
 * forwards to onViewClicked. It keeps its own references to those four views so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class NewAddLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private NewAddLabelActivity target;

  /**
   * Held only so unbind can remove the click listeners; iv_back has no activity field to reach it
   * through.
   */
  private View viewIvClear;
  private View viewTvCancel;
  private View viewRvSearch;
  private View viewIvBack;

  public NewAddLabelActivity_ViewBinding(NewAddLabelActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddLabelActivity_ViewBinding(final NewAddLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent or the view has another type,
    // rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Views that also take clicks are found as plain View and then cast, so the same reference
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'tvSelectLabel'", TextView.class);
    target.rvSelectLabel = Utils.findRequiredViewAsType(source, R.id.rv_select_label, "field 'rvSelectLabel'", RecyclerView.class);
    target.tvHistoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_history_label, "field 'tvHistoryLabel'", TextView.class);
    target.rvHistoryLabel = Utils.findRequiredViewAsType(source, R.id.rv_history_label, "field 'rvHistoryLabel'", RecyclerView.class);
    target.rvSystemLabel = Utils.findRequiredViewAsType(source, R.id.rv_system_label, "field 'rvSystemLabel'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onViewClicked'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    viewRvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back is bound only for its click; no field in the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddLabelActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.tvSelectLabel = null;
    target.rvSelectLabel = null;
    target.tvHistoryLabel = null;
    target.rvHistoryLabel = null;
    target.rvSystemLabel = null;
    target.scrollView = null;
    target.rvSearch = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRvSearch.setOnClickListener(null);
    viewRvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
