/*
 * Connects MainActivity to its layout. Each view is found by id under the source view, and the
 * required ones are cast and stored in the activity's fields. The four tabs and the add button get
 * a debouncing listener that calls onViewClicked. The clickable views are also kept here, so that
 * unbind can detach their listeners and clear every reference; unbind works only once.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabChangeView;
  private View tabFindView;
  private View tabMessageView;
  private View tabUserView;
  private View tabAddView;

  /**
   * Searches the window's decor view, which holds the whole activity layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_tab_change, "field 'tvTabChange' and method 'onViewClicked'");
    target.tvTabChange = Utils.castView(view, R.id.tv_tab_change, "field 'tvTabChange'", TextView.class);
    tabChangeView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_find, "field 'tvTabFind' and method 'onViewClicked'");
    target.tvTabFind = Utils.castView(view, R.id.tv_tab_find, "field 'tvTabFind'", TextView.class);
    tabFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_message, "field 'tvTabMessage' and method 'onViewClicked'");
    target.tvTabMessage = Utils.castView(view, R.id.tv_tab_message, "field 'tvTabMessage'", TextView.class);
    tabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_user, "field 'tvTabUser' and method 'onViewClicked'");
    target.tvTabUser = Utils.castView(view, R.id.tv_tab_user, "field 'tvTabUser'", TextView.class);
    tabUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The badge views only need fields; they get no click listener.
    target.tvTabMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_tab_message_num, "field 'tvTabMessageNum'", TextView.class);
    target.tvTabUserNum = Utils.findRequiredViewAsType(source, R.id.tv_tab_user_num, "field 'tvTabUserNum'", TextView.class);
    // The add button is not stored in a field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_tab_add, "method 'onViewClicked'");
    tabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabChange = null;
    target.tvTabFind = null;
    target.tvTabMessage = null;
    target.tvTabUser = null;
    target.tvTabMessageNum = null;
    target.tvTabUserNum = null;

    tabChangeView.setOnClickListener(null);
    tabChangeView = null;
    tabFindView.setOnClickListener(null);
    tabFindView = null;
    tabMessageView.setOnClickListener(null);
    tabMessageView = null;
    tabUserView.setOnClickListener(null);
    tabUserView = null;
    tabAddView.setOnClickListener(null);
    tabAddView = null;
  }
}
