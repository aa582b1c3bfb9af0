/*
 * Binds each followed user: the name, the signature or a fixed placeholder text when the signature
 * is null or empty, and a Glide-loaded avatar. iv_type is a child click target. It is selected
 * only when getMuturalConcern() returns 1, and unselected for 0 or any other value.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AttentionInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    public AttentionAdapter(int layoutResId, List<AttentionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        helper.setText(R.id.tv_name,item.getUserAttentionName())
                .setText(R.id.tv_sign, TextUtils.isEmpty(item.getUserAttentionSign()) ? "这个人过于高冷什么都没说" : item.getUserAttentionSign())
                .addOnClickListener(R.id.iv_type);
        Glide.with(mContext).load(item.getUserAttentionIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));
        ImageView imageView = helper.getView(R.id.iv_type);
        imageView.setSelected(item.getMuturalConcern() == 1);
    }
}
