/*
 * Binds ClassifyFragment's views by id and sends clicks on tv_compile, ll_compile, iv_share and
 * iv_close to its onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and may run only once.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View tvCompileView;
  private View llCompileView;
  private View ivShareView;
  private View ivCloseView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing from the layout or has the wrong view
    // type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onViewClicked'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    // The clicked views are kept here so unbind can detach their listeners.
    tvCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_compile, "field 'llCompile' and method 'onViewClicked'");
    target.llCompile = Utils.castView(view, R.id.ll_compile, "field 'llCompile'", LinearLayout.class);
    llCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share and iv_close have no field in the fragment and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it keeps no reference to the views after unbinding.
    target.magicIndicator = null;
    target.vpFragment = null;
    target.tvCompile = null;
    target.rvTop = null;
    target.rvBottom = null;
    target.llCompile = null;

    tvCompileView.setOnClickListener(null);
    tvCompileView = null;
    llCompileView.setOnClickListener(null);
    llCompileView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
