/*
 * Shows a grid of selectable photos, and the selected one gets the shape_black_bg background.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.SystemPhotoInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class SystemPhotoAdapter extends BaseQuickAdapter<SystemPhotoInfo, BaseViewHolder> {
    public SystemPhotoAdapter(int layoutResId, List<SystemPhotoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemPhotoInfo item) {
        // getPath must hold a decimal integer, because it is parsed with Integer.valueOf and
        // passed to Glide as a resource id. Any other text throws NumberFormatException.
        Glide.with(mContext).load(Integer.valueOf(item.getPath())).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));

        helper.setBackgroundRes(R.id.iv_photo, item.isSelect() ? R.drawable.shape_black_bg : R.color.transparent);
    }
}
