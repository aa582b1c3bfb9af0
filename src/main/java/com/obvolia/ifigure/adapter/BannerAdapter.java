/*
 * Binds banner rows backed by a String list. convert loads the liji_material_red_500 colour
 * resource through Glide into each row's iv_banner image view.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public BannerAdapter(int item_banner, List<String> list) {
        super(item_banner,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(mContext).load(R.color.liji_material_red_500)
                .into((ImageView) holder.getView(R.id.iv_banner));
    }
}
