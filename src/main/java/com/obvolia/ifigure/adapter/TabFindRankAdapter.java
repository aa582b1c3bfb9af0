/*
 * Shows ranked literature as a list of cover images only. Each cover preview is loaded with Glide,
 * no placeholder is set and no click listener is registered.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LiteatureRankInfo;

import java.util.List;

public class TabFindRankAdapter extends BaseQuickAdapter<LiteatureRankInfo, BaseViewHolder> {
    public TabFindRankAdapter(int layoutResId, List<LiteatureRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteatureRankInfo item) {
        Glide.with(mContext).load(item.getLiteratureCoverPre()).into((ImageView) helper.getView(R.id.iv_image));
    }
}
