/*
 * Binds one comment-notification entry to a list row; BaseQuickAdapter calls convert for each row
 * as it is bound. It loads the commenter's avatar and the commented item's cover with Glide, and
 * highlights the replied-to nickname when the text begins with the literal "回复@". It fills in the
 * name, relative time and text, and the read flag and comment type drive the type badge's selected
 * state and label. Avatar taps reach the adapter's child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.CommentMsgInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class CommentMsgAdapter extends BaseQuickAdapter<CommentMsgInfo.ListBean, BaseViewHolder> {

    public CommentMsgAdapter(int layoutResId, @Nullable List<CommentMsgInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMsgInfo.ListBean item) {
        // Both images show the placeholder from Utils.getDefaultColor() while loading, and each
        // bind sets them again because row views are recycled.
        Glide.with(mContext).load(item.getCommentUserIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));

        Glide.with(mContext).load(item.getCommentCover()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
        String commentContent = item.getCommentContent();
        // Wrapping the text in a SpannableString lets color and bold spans cover the nickname
        // without changing the characters shown.
        SpannableString spannableString = new SpannableString(commentContent);
        // The span starts at index 2, right after "回复", so it begins at "@". It ends 6 characters
        // past the nickname when getCommentRevertUserType() is 0, otherwise 2; e.g. a 3-char
        // nickname gives end 11 or 7. The end is capped at the content length, since setSpan
        // throws beyond it.
        if (commentContent.startsWith("回复@") && item.getCommentRevertUserNickName() != null) {
            if (item.getCommentRevertUserType() == 0) {
                //昵称着色并加粗
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF34373C")), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 6, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 6, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF34373C")), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 2, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, Math.min(2 + item.getCommentRevertUserNickName().length() + 2, commentContent.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
        }
        // The description view receives the spannable, so it is highlighted only when the branch
        // above attached spans and is plain text otherwise. addOnClickListener registers the
        // avatar id so its taps are reported by view id.
        helper.setText(R.id.tv_name, item.getCommentUserNickName())
                .setText(R.id.tv_time, MyTimeUtils.getTimeRange(item.getCommentTime()))
                .setText(R.id.tv_des, spannableString)
                .addOnClickListener(R.id.iv_photo);

        TextView textView = helper.getView(R.id.tv_type);
        // Selected is true exactly when getCommentIsRead() equals "0". TextUtils.equals treats a
        // null flag as unequal, so it leaves the badge unselected and a selector can style unread
        // entries.
        textView.setSelected(TextUtils.equals(item.getCommentIsRead(), "0") ? true : false);
        // Only "0" and "1" set a label; any other value leaves the text the view already had.
        switch (item.getCommentType()) {
            case "0":
                textView.setText("评论你");
                break;
            case "1":
                textView.setText("回复你");
                break;
        }
    }
}
