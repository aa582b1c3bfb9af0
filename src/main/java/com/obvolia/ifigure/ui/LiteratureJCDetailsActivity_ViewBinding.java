/*
 * Binds the tutorial detail screen on the UI thread: the constructor looks up each required view
 * under the root, stores it in the activity's field, and hooks clicks to the activity. The binding
 * is one-shot; unbind nulls every field and detaches every listener, and a second unbind throws.
 * Views used only for clicks have no activity field and are reachable only through this object.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obvolia.ifigure.R;

/**
 * Wires the tutorial detail views into the activity's fields and routes the eight clickable views
 * to its single onViewClicked handler. Each clickable view is kept so unbind can detach its listener.
 */
public class LiteratureJCDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private LiteratureJCDetailsActivity target;

  /**
   * Views that carry click listeners, kept here because several have no matching field on the
   * activity.
   */
  private View ivBackView;
  private View ivMoreView;
  private View tvShowHintView;
  private View tvInputView;
  private View tvCollectNumView;
  private View tvCommentLikeNumView;
  private View tvCommentCommentNumView;
  private View ivTopMoreView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public LiteratureJCDetailsActivity_ViewBinding(LiteratureJCDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a missing id stops binding with an exception naming
   * the field or method.
   */
  @UiThread
  public LiteratureJCDetailsActivity_ViewBinding(final LiteratureJCDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast into a field and kept for unbind.
    View view;
    // A required lookup with a type check; a wrong view type fails here rather than at first use.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    // This view is both a field and a click target, so it is found once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_show_hint, "field 'tvShowHint' and method 'onViewClicked'");
    target.tvShowHint = Utils.castView(view, R.id.tv_show_hint, "field 'tvShowHint'", TextView.class);
    tvShowHintView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler, which must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.tvWangleType = Utils.findRequiredViewAsType(source, R.id.tv_wangleType, "field 'tvWangleType'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // Stored as a plain View, so no cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum' and method 'onViewClicked'");
    target.tvCommentLikeNum = Utils.castView(view, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    tvCommentLikeNumView = view;
    // Same handler and debouncing as the hint toggle; the activity branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onViewClicked'");
    target.tvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    tvCollectNumView = view;
    // The collect count view is wired the same way as the other counters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum' and method 'onViewClicked'");
    target.tvCommentCommentNum = Utils.castView(view, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum'", TextView.class);
    tvCommentCommentNumView = view;
    // The comment counter takes the same shared click path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.llNewComment = Utils.findRequiredViewAsType(source, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    target.llHotComment = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'llHotComment'", LinearLayout.class);
    target.tvNewCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_num, "field 'tvNewCommentNum'", TextView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hot_comment, "field 'rvHotComment'", RecyclerView.class);
    target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
    target.rvNewComment = Utils.findRequiredViewAsType(source, R.id.rv_new_comment, "field 'rvNewComment'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The scroll container is bound like the other fields and gets no listener here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Back, more, input and top-more are click-only: the activity has no fields for them, only the
    // kept views here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    // The more button reaches the same shared handler as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    tvInputView = view;
    // The input bar is click-only too, handled by onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
    ivTopMoreView = view;
    // Last of the eight click targets; the set here must match what unbind detaches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this, as CallSuper requires, or fields and listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiteratureJCDetailsActivity target = this.target;
    // A second call finds target already null and fails instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field wipe, so even a failure during the wipe leaves the binding marked
    // as used.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.videoView = null;
    target.tvShowHint = null;
    target.tvWangleType = null;
    target.tvCopyright = null;
    target.llIntroduce = null;
    target.tvDescribe = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.viewLine = null;
    target.tvCommentLikeNum = null;
    target.tvCollectNum = null;
    target.tvCommentCommentNum = null;
    target.tvClassify = null;
    target.llNewComment = null;
    target.llHotComment = null;
    target.tvNewCommentNum = null;
    target.rvHotComment = null;
    target.tvCommentEmpty = null;
    target.rvNewComment = null;
    target.llBottom = null;
    target.scrollView = null;

    // Each listener captures target, so it is detached before the kept view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvShowHintView.setOnClickListener(null);
    tvShowHintView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvCollectNumView.setOnClickListener(null);
    tvCollectNumView = null;
    tvCommentLikeNumView.setOnClickListener(null);
    tvCommentLikeNumView = null;
    tvCommentCommentNumView.setOnClickListener(null);
    tvCommentCommentNumView = null;
    // All eight views bound in the constructor are detached here; adding a click target means
    // adding it in both places.
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
  }
}
