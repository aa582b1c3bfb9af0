/*
 * Binds the views of an article details screen to fields of ArticleDetailsActivity and routes
 * clicks on twelve views to the activity's single onViewClicked method. The constructor looks up
 * every view under the source root and fails as soon as a required id is missing or has the wrong
 * type. Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind can run only once: it clears the target's fields and these references, and a
 * second call throws.
 */
package com.obvolia.ifigure.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.solvanex.zorelib.utils.MyCircleImageView;
import com.obvolia.ifigure.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. While null it marks the binding as already
   * cleared.
   */
  private ArticleDetailsActivity target;

  /**
   * These twelve fields exist only so unbind can remove click listeners. For tv_input and iv_more
   * they are the only references, because the activity has no field for those two views.
   */
  private View ivPhotoView;
  private View tvCommentLikeNumView;
  private View tvCollectNumView;
  private View tvCommentCommentNumView;
  private View tvRewardView;
  private View ivFollowTypeView;
  private View ivPhotoTopView;
  private View ivFollowTypeTopView;
  private View ivTopMoreView;
  private View ivBackView;
  private View tvInputView;
  private View ivMoreView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView. The quoted field description
    // is used in that error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Reused for every view that needs both a field and a click listener. The same instance is
    // cast into the field and then receives the listener.
    View view;
    // The view is looked up untyped first, because the listener is attached to this reference.
    // castView then checks that it is a MyCircleImageView before storing it on the target.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", MyCircleImageView.class);
    ivPhotoView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same handler, so the activity must tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvNewCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_num, "field 'tvNewCommentNum'", TextView.class);
    target.rvNewComment = Utils.findRequiredViewAsType(source, R.id.rv_new_comment, "field 'rvNewComment'", RecyclerView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hot_comment, "field 'rvHotComment'", RecyclerView.class);
    target.llHotComment = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'llHotComment'", LinearLayout.class);
    // The comment-like, collect, comment-count and reward counters follow the same pattern: the
    // field is assigned, the view is remembered for unbind, and clicks are forwarded.
    view = Utils.findRequiredView(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum' and method 'onViewClicked'");
    target.tvCommentLikeNum = Utils.castView(view, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    tvCommentLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onViewClicked'");
    target.tvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    tvCollectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum' and method 'onViewClicked'");
    target.tvCommentCommentNum = Utils.castView(view, R.id.tv_comment_comment_num, "field 'tvCommentCommentNum'", TextView.class);
    tvCommentCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_type, "field 'ivFollowType' and method 'onViewClicked'");
    target.ivFollowType = Utils.castView(view, R.id.iv_follow_type, "field 'ivFollowType'", ImageView.class);
    ivFollowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must put a JzvdStd at video_view, otherwise the typed lookup throws while the
    // screen is being built.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llNewComment = Utils.findRequiredViewAsType(source, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    // The top-bar avatar and follow icon are bound separately from the ones in the article body,
    // so both pairs forward clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_photo_top, "field 'ivPhotoTop' and method 'onViewClicked'");
    target.ivPhotoTop = Utils.castView(view, R.id.iv_photo_top, "field 'ivPhotoTop'", ImageView.class);
    ivPhotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_type_top, "field 'ivFollowTypeTop' and method 'onViewClicked'");
    target.ivFollowTypeTop = Utils.castView(view, R.id.iv_follow_type_top, "field 'ivFollowTypeTop'", ImageView.class);
    ivFollowTypeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
    target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", ImageView.class);
    ivTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // Only the click is bound here. No activity field receives this view, so tvInputView is the
    // one place it is held.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_input, iv_more is bound for clicks only and is held only by ivMoreView.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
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
    // Copied to a local before this.target is nulled, so the target's fields can still be cleared
    // below.
    ArticleDetailsActivity target = this.target;
    // A second unbind finds the target already null and fails, which exposes duplicate teardown
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields gets null, so it must not touch
    // views after unbinding.
    target.rvData = null;
    target.ivPhoto = null;
    target.tvType = null;
    target.tvDownload = null;
    target.tvClassify = null;
    target.tvCopyright = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.tvTime = null;
    target.llIntroduce = null;
    target.tvDescribe = null;
    target.rvLabel = null;
    target.tvNewCommentNum = null;
    target.rvNewComment = null;
    target.rvHotComment = null;
    target.llHotComment = null;
    target.tvCommentLikeNum = null;
    target.tvCollectNum = null;
    target.tvCommentCommentNum = null;
    target.tvReward = null;
    target.llBottom = null;
    target.tvName = null;
    target.tvSign = null;
    target.ivFollowType = null;
    target.videoView = null;
    target.tvCommentEmpty = null;
    target.scrollView = null;
    target.llNewComment = null;
    target.ivPhotoTop = null;
    target.tvNameTop = null;
    target.ivFollowTypeTop = null;
    target.rlTop = null;
    target.ivTopMore = null;
    target.ivBack = null;
    target.viewTopLine = null;
    target.llData = null;

    // Each anonymous listener captures the target. Clearing the listener stops later clicks from
    // calling into the activity after it is unbound.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvCommentLikeNumView.setOnClickListener(null);
    tvCommentLikeNumView = null;
    tvCollectNumView.setOnClickListener(null);
    tvCollectNumView = null;
    tvCommentCommentNumView.setOnClickListener(null);
    tvCommentCommentNumView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    ivFollowTypeView.setOnClickListener(null);
    ivFollowTypeView = null;
    ivPhotoTopView.setOnClickListener(null);
    ivPhotoTopView = null;
    ivFollowTypeTopView.setOnClickListener(null);
    ivFollowTypeTopView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
