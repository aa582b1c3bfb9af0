/*
 * Shows suggested people as an avatar and a nickname, and loads the icon with Glide straight into
 * iv_photo with no placeholder.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.InterestingPersonInfo;

import java.util.List;

public class TabFindUserAdapter extends BaseQuickAdapter<InterestingPersonInfo, BaseViewHolder> {
    public TabFindUserAdapter(int layoutResId, List<InterestingPersonInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestingPersonInfo item) {
        Glide.with(mContext).load(item.getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));

        helper.setText(R.id.tv_name, item.getUserNickName());
    }
}
