/*
 * Binds each InterestingPersonInfo to a row showing the user's nickname, an avatar, and a follow
 * button whose selected state mirrors getFollowed(). Taps on iv_follow_type go to the adapter's
 * item-child click listener, so the hosting screen handles following.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class AttentionTopAdapter extends BaseQuickAdapter<InterestingPersonInfo,BaseViewHolder> {
    public AttentionTopAdapter(int item_attention_top, List<InterestingPersonInfo> list) {
        super(item_attention_top,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterestingPersonInfo item) {
        holder.setText(R.id.tv_name,item.getUserNickName())
                .addOnClickListener(R.id.iv_follow_type);
        holder.getView(R.id.iv_follow_type).setSelected(item.getFollowed());
        // An icon value that contains "http" is loaded as it is; any other value is appended to a
        // fixed image base URL. getUserIcon() must not be null, because contains() is called on
        // it. A default colour shows while the image loads.
        Glide.with(mContext).load(
                item.getUserIcon().contains("http")?
                        item.getUserIcon():
                        "http://images.example/data/ezpic/images/"+item.getUserIcon())
                .placeholder(Utils.getDefaultColor())
                .into((ImageView) holder.getView(R.id.iv_photo));
    }
}
