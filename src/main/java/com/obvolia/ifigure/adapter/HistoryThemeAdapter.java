/*
 * Binds each past weekly theme to a row that shows its month and week, its participant count and
 * its banner image.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyNumUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.WeekThemeListInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class HistoryThemeAdapter extends BaseQuickAdapter<WeekThemeListInfo.ListBean, BaseViewHolder> {

    public HistoryThemeAdapter(int layoutResId, @Nullable List<WeekThemeListInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekThemeListInfo.ListBean item) {
        // The month goes through MyNumUtils.getCNNum before being joined with literal text, while
        // the week number and participant count are inserted unchanged. For example, talkWeeks 2
        // yields "第2周" after the month part.
        helper.setText(R.id.tv_title, MyNumUtils.getCNNum(item.getTalkMonths()) + "月 | 第" + item.getTalkWeeks() + "周")
                .setText(R.id.tv_num, item.getTalkNum() + "人参与");
        Glide.with(mContext).load(item.getTalkBanner()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
    }
}
