/*
 * Binds the article detail screen on the UI thread: each required view under the root is looked
 * up, type-checked and stored in the activity's field, and clickable views are routed to the
 * activity's handler. The binding is used once; unbind clears every field and listener and throws
 * if called again. Click-only views live only in this object's fields.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Wires the article detail views into the activity's fields and routes the eight clickable views
 * to its single onViewClicked handler. Each clickable view is kept so unbind can detach its listener.
 */
public class LiteratureWZDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind, which treats a null value as already unbound.
   */
  private LiteratureWZDetailsActivity target;

  /**
   * Views with click listeners; back, more, input and top-more exist only here, not on the
   * activity.
   */
  private View ivBackView;
  private View ivMoreView;
  private View tvCollectNumView;
  private View tvInputView;
  private View ivTopMoreView;
  private View tvCommentCommentNumView;
  private View tvCommentLikeNumView;
  private View tvShowHintView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated.
   */
  @UiThread
  public LiteratureWZDetailsActivity_ViewBinding(LiteratureWZDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches source; a missing id throws with the quoted field or method name.
   */
  @UiThread
  public LiteratureWZDetailsActivity_ViewBinding(final LiteratureWZDetailsActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    // Typed lookups fail at bind time if the layout holds a different view class for the id.
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.iv_top_image, "field 'ivTopImage'", ImageView.class);
    // The web view is only bound here; loading content is left to the activity.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Found once as a plain view so the same instance can be cast into the field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_show_hint, "field 'tvShowHint' and method 'onViewClicked'");
    target.tvShowHint = Utils.castView(view, R.id.tv_show_hint, "field 'tvShowHint'", TextView.class);
    tvShowHintView = view;
    // Debounced so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks share one handler, which has to branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvWangleType = Utils.findRequiredViewAsType(source, R.id.tv_wangleType, "field 'tvWangleType'", TextView.class);
    // Download text is a plain field with no listener in this binding.
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // Kept as a bare View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum' and method 'onViewClicked'");
    target.tvCommentLikeNum = Utils.castView(view, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    tvCommentLikeNumView = view;
    // Like count click goes to the shared handler with debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onViewClicked'");
    target.tvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    tvCollectNumView = view;
    // Collect count follows the same field-plus-click pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum' and method 'onViewClicked'");
    target.tvCommentCommentNum = Utils.castView(view, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum'", TextView.class);
    tvCommentCommentNumView = view;
    // Comment count click is routed the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Hot and new comment lists are bound as RecyclerViews; their adapters are set elsewhere.
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hot_comment, "field 'rvHotComment'", RecyclerView.class);
    target.rvNewComment = Utils.findRequiredViewAsType(source, R.id.rv_new_comment, "field 'rvNewComment'", RecyclerView.class);
    target.tvNewCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_num, "field 'tvNewCommentNum'", TextView.class);
    target.llHotComment = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'llHotComment'", LinearLayout.class);
    target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
    target.llNewComment = Utils.findRequiredViewAsType(source, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Last plain field lookup; the click-only views follow.
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    // Click-only view: no activity field, so the reference is stored only here.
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
    // More button shares the same debounced handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    tvInputView = view;
    // Input bar tap also goes through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
    ivTopMoreView = view;
    // Eighth and last listener; unbind must detach the same eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this, as CallSuper requires, so fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiteratureWZDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as used before anything is cleared.
    this.target = null;

    // Releasing every field keeps the activity from holding onto its views after unbind.
    target.ivTopImage = null;
    target.webView = null;
    target.scrollView = null;
    target.tvShowHint = null;
    target.tvCopyright = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvClassify = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.tvDescribe = null;
    target.tvWangleType = null;
    target.tvDownload = null;
    target.viewLine = null;
    target.tvCommentLikeNum = null;
    target.tvCollectNum = null;
    target.tvCommentCommentNum = null;
    target.rvHotComment = null;
    target.rvNewComment = null;
    target.tvNewCommentNum = null;
    target.llHotComment = null;
    target.tvCommentEmpty = null;
    target.llNewComment = null;
    target.llBottom = null;
    target.llIntroduce = null;

    // The anonymous listeners capture target, so each is removed before its view reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvCollectNumView.setOnClickListener(null);
    tvCollectNumView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
    tvCommentCommentNumView.setOnClickListener(null);
    tvCommentCommentNumView = null;
    tvCommentLikeNumView.setOnClickListener(null);
    tvCommentLikeNumView = null;
    // The hint toggle is the final detach; the eight here match the eight wired in the
    // constructor.
    tvShowHintView.setOnClickListener(null);
    tvShowHintView = null;
  }
}
