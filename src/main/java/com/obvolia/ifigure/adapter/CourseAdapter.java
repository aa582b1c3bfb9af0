/*
 * Binds each course entry to a row with its cover image loaded by Glide, its name, and an optional
 * "#" tag shown only when the entry's actimap has a non-empty wangle name.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.CourseInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<CourseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfo item) {
        Glide.with(mContext).load(item.getLiteratureCover()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getLiteratureName());

        TextView tvSign = helper.getView(R.id.tv_sign);
        // TextUtils.isEmpty treats null and "" alike, so either hides the tag. GONE rather than
        // INVISIBLE lets the row reclaim the space, and both branches set visibility because
        // recycled rows keep the previous state.
        if (!TextUtils.isEmpty(item.getActimap().getWangleName())) {
            tvSign.setText("#" + item.getActimap().getWangleName());
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);
        }
    }
}
