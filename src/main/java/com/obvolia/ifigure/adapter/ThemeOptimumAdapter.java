/*
 * Shows theme entries as cards with the like count, title, classification sign, cover and author
 * avatar. Clicks on the like view go to the adapter's child click listener, and its selected state
 * follows getIsLike on every bind.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ThemeOptimumInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ThemeOptimumAdapter extends BaseQuickAdapter<ThemeOptimumInfo, BaseViewHolder> {
    public ThemeOptimumAdapter(int layoutResId, List<ThemeOptimumInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeOptimumInfo item) {
        helper.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null)).setText(R.id.tv_title, item.getLiteratureName()).setText(R.id.tv_name, item.getUserBase().getUserNickname()).addOnClickListener(R.id.tv_like);

        helper.getView(R.id.tv_like).setSelected(item.getIsLike());

        // An empty classify clears tv_sign, so a recycled row does not keep the previous text.
        if (!TextUtils.isEmpty(item.getLiteratureClassify())) {
            helper.setText(R.id.tv_sign, item.getLiteratureClassify());
        } else {
            helper.setText(R.id.tv_sign, "");
        }

        // Cover values that contain "http" load as given, and all others get the image host's base
        // path prefixed. The Utils.getDefaultColor placeholder shows while the cover loads.
        Glide.with(mContext).load(item.getLiteratureCover().contains("http")?item.getLiteratureCover():"http://pic.imagecdn.example/data/ezpic/images/" + item.getLiteratureCover()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));

        // The author avatar loads with no placeholder, unlike the cover.
        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
