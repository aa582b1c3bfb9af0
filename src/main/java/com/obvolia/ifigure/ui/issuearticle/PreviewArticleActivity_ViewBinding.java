/*
 * Connects the preview activity's view fields and click handler to the views of its layout, and
 * later undoes that connection. The constructor looks up each view by id and assigns it to the
 * matching field. It also routes the back, save-draft and issue views to onViewClicked through
 * debouncing listeners, keeping those three views so unbind can detach them. unbind clears every
 * field and listener and may run only once.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.solvanex.zorelib.utils.MyCircleImageView;
import com.obvolia.ifigure.R;

public class PreviewArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private PreviewArticleActivity target;

  /**
   * The three click views are stored only so that unbind can remove their listeners.
   */
  private View view7f090187;

  private View view7f09046a;

  private View view7f0901a6;

  public PreviewArticleActivity_ViewBinding(PreviewArticleActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewArticleActivity_ViewBinding(final PreviewArticleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException when the id is absent or the view has another
    // type. The quoted field name appears in the message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", MyCircleImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    // No cast is needed here, because the field is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090187 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_issue, "method 'onViewClicked'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewArticleActivity target = this.target;
    // A second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.ivPhoto = null;
    target.tvType = null;
    target.tvDownload = null;
    target.tvClassify = null;
    target.tvCopyright = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.llIntroduce = null;
    target.tvDescribe = null;
    target.rvLabel = null;
    target.tvName = null;
    target.tvSign = null;
    target.videoView = null;
    target.viewLine = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
