/*
 * Connects SearchActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id and stores it in the activity's field. It also gives the
 * three tabs, the clear icon and the cancel button a debouncing click listener that forwards to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SearchActivity target;

  /**
   * These five references keep each clickable view so unbind can detach its listener. The cancel
   * button is held only here, because the activity has no field for it.
   */
  private View view7f0903cb;

  private View view7f090496;

  private View view7f09041f;

  private View view7f09018f;

  private View view7f0903d8;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onViewClicked'");
    target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
    view7f0903cb = view;
    // The debouncing listener ignores repeat taps that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSearchData = Utils.findRequiredViewAsType(source, R.id.rv_search_data, "field 'rvSearchData'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The cancel button is looked up only to attach the click handler; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etSearch = null;
    target.tvArticle = null;
    target.tvUser = null;
    target.tvLabel = null;
    target.ivClear = null;
    target.rvSearchData = null;
    target.tvEmpty = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
  }
}
