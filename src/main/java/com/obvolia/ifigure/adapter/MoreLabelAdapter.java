/*
 * Binds tag rows for browsing: the logo, the name, a summary of formatted participant and view
 * counts, a hot marker, and a follow button whose selected state shows whether the user follows
 * the tag.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

/**
 * describe：更多标签适配器
 */
public class MoreLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public MoreLabelAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LabelBean item) {
        Glide.with(mContext).load(item.getTagLogo()).into((ImageView) baseViewHolder.getView(R.id.iv_image));

        // setGone with true keeps the hot icon visible, so it shows only when tagHeat is exactly
        // "1". Follow taps go to the adapter's child-click listener.
        baseViewHolder.setText(R.id.tv_label_name, item.getTagName())
                .setText(R.id.tv_des, Utils.formatNum(String.valueOf(item.getTagJoinNum()), null)  + "人参与 | " + Utils.formatNum(String.valueOf(item.getTagBrowseNum()), null)  + "次浏览")
                .setGone(R.id.iv_hot_label, TextUtils.equals(item.getTagHeat(), "1"))
                .addOnClickListener(R.id.iv_type);

        baseViewHolder.getView(R.id.iv_type).setSelected(TextUtils.equals(item.getIsAttention(), "1"));
    }
}
