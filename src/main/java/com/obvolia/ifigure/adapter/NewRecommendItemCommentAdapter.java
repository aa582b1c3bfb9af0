/*
 * Binds one popular-comment row as the commenter's nickname followed by ": " and the comment text;
 * NewRecommendAdapter uses it for the nested comment list inside each recommendation row.
 */
package com.obvolia.ifigure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.QueryRecommendInfo;

import java.util.List;

public class NewRecommendItemCommentAdapter extends BaseQuickAdapter<QueryRecommendInfo.CommentBean, BaseViewHolder> {

    public NewRecommendItemCommentAdapter(int layoutResId, @Nullable List<QueryRecommendInfo.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRecommendInfo.CommentBean item) {
        helper.setText(R.id.tv_name, item.getCommentUserNickName() + ": ")
                .setText(R.id.tv_comment, item.getCommentContent());
    }
}
