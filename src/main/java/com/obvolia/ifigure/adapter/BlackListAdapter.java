/*
 * Binds each blocked user (BlackInfo) to a row with the user name and an avatar.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BlackInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class BlackListAdapter  extends BaseQuickAdapter<BlackInfo,BaseViewHolder> {

    public BlackListAdapter(int item_black_list, List<BlackInfo> list) {
        super(item_black_list,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackInfo item) {
        holder.setText(R.id.tv_name,item.getUserName());
        // A value that contains "http" loads directly; any other value is appended to a fixed
        // image base URL. A default colour shows while the image loads. getUserAttentionIcon()
        // must not be null.
        Glide.with(mContext).load(
                item.getUserAttentionIcon().contains("http")?
                        item.getUserAttentionIcon():
                        "http://images.example/data/ezpic/images/"+item.getUserAttentionIcon())
                .placeholder(Utils.getDefaultColor())
                .into((ImageView) holder.getView(R.id.iv_photo));
    }
}
