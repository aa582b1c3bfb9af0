/*
 * Shows literature cards with like and comment counts, a title, the author name and avatar, and
 * the cover loaded straight into the image view without resizing. Clicks on the like view go to
 * the adapter's child click listener, and its selected state follows the item's like flag.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.UserArticleInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class TabUsreLiteratureAdapter extends BaseQuickAdapter<UserArticleInfo, BaseViewHolder> {
    public TabUsreLiteratureAdapter(int layoutResId, List<UserArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserArticleInfo item) {
        // tv_type shows only when the publish status is 1 and is gone otherwise. iv_video_image
        // shows only for cover type 1.
        helper.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null)).setText(R.id.tv_comment, Utils.formatNum(String.valueOf(item.getCommentNum()), null)).setText(R.id.tv_title, item.getLiteratureName()).setText(R.id.tv_name, item.getUserBase().getUserNickname()).setVisible(R.id.iv_video_image, item.getLiteratureCoverType() == 1).setGone(R.id.tv_type, item.getLiteraturePublishStatus() == 1).addOnClickListener(R.id.tv_like);

        helper.getView(R.id.tv_like).setSelected(item.isIsLike());

        // Preview values that contain "http" load as given, and all others get the image host's
        // base path prefixed.
        Glide.with(mContext).load(item.getLiteratureCoverPre().contains("http") ? item.getLiteratureCoverPre() : "http://pic.imagecdn.example/data/ezpic/images/" + item.getLiteratureCoverPre()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));

        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
