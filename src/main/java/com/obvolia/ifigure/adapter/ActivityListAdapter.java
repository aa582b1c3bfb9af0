/*
 * Binds each MyActivityInfo row: title, description and a Glide-loaded cover with a placeholder
 * color, then a type-specific label icon and status line. Type 0 shows the start time from
 * MyTimeUtils followed by "开始". Types 1 and 2 show the participant count through Utils.formatNum
 * followed by "人参与", and differ only in icon and color.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.MyActivityInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<MyActivityInfo, BaseViewHolder> {

    public ActivityListAdapter(int layoutResId, List<MyActivityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyActivityInfo item) {
        helper.setText(R.id.tv_name, item.getWangTitle())
                .setText(R.id.tv_describe, item.getWangDescribe());
        Glide.with(mContext).load(item.getWangCover()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
        // Any other type value matches no case, so iv_type and tv_num are not set and keep
        // whatever a recycled view last showed.
        switch (item.getWangeType()) {
            case 0:
                helper.setImageResource(R.id.iv_type, R.mipmap.label_activity_jjks);
                helper.setTextColor(R.id.tv_num, mContext.getColor(R.color.color_5ec7c7))
                        .setText(R.id.tv_num, MyTimeUtils.getTimeRange(item.getWangStartTime()) + "开始");
                break;
            case 1:
                helper.setImageResource(R.id.iv_type, R.mipmap.label_activity_zzjx);
                // The count is turned into a string before formatting, e.g. 1234 is passed as
                // "1234" with the flag false.
                helper.setTextColor(R.id.tv_num, mContext.getColor(R.color.color_FE9872))
                        .setText(R.id.tv_num, Utils.formatNum(String.valueOf(item.getWangNum()), false) + "人参与");
                break;
            case 2:
                helper.setImageResource(R.id.iv_type, R.mipmap.label_activity_yjjs);
                helper.setTextColor(R.id.tv_num, mContext.getColor(R.color.color_c5ccd5))
                        .setText(R.id.tv_num, Utils.formatNum(String.valueOf(item.getWangNum()), false) + "人参与");
                break;
        }
    }
}
