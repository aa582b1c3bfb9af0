/*
 * Binds one comment under a work: avatar, nickname, relative time, the comment text with a colored
 * reply-target nickname, an author badge and a like counter. The comment text, avatar, nickname
 * and like counter are all registered for child clicks, so the screen handles each by view id.
 * Only a color span is applied here, with no bold.
 */
package com.obvolia.ifigure.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ItemCommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

    public ItemCommentAdapter(int layoutResId, @Nullable List<CommentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        Glide.with(mContext).load(item.getCommentUserIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_item_photo));

        String commentContent = item.getCommentContent();
        // Wrapping the text lets a color span cover the nickname while the characters stay as
        // given.
        SpannableString spannableString = new SpannableString(commentContent);
        // The span starts at index 2, after "回复". It ends 6 past the nickname when
        // getCommentRevertUserType() is 0, otherwise 2; e.g. a 4-char nickname gives end 12 or 8.
        // The end is capped at the content length, since setSpan throws beyond it.
        if (commentContent.startsWith("回复@") && item.getCommentRevertUserNickName() != null) {
            if (item.getCommentRevertUserType() == 0) {
                //昵称着色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4B9AFA")), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 6, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4B9AFA")), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 2, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // setGone with true shows the author badge, which happens here when getCommentUserType()
        // is 0.
        helper.setText(R.id.tv_item_name, item.getCommentUserNickName())
                .setText(R.id.tv_comment_time, MyTimeUtils.getTimeRange(item.getCommentTime()))
                .setText(R.id.tv_item_comment, spannableString)
                .setGone(R.id.iv_author, item.getCommentUserType() == 0 ? true : false)
                .addOnClickListener(R.id.tv_item_comment_like_num)
                .addOnClickListener(R.id.tv_item_comment)
                .addOnClickListener(R.id.iv_item_photo)
                .addOnClickListener(R.id.tv_item_name);

        TextView textView = helper.getView(R.id.tv_item_comment_like_num);
        // The selected state mirrors getIsLike() so a selector can show the liked look, and the
        // count is formatted by Utils.formatNum with a null second argument.
        textView.setSelected(item.getIsLike());
        textView.setText(Utils.formatNum(String.valueOf(item.getLikeNum()), null));
    }
}
