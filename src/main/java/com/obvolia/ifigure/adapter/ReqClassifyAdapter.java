/*
 * Binds a classification chip whose text size and style follow the item. Names longer than 4
 * characters use 11 and shorter ones use 12. The item's isSelect flag sets both the selected state
 * and bold or normal type.
 */
package com.obvolia.ifigure.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ReqClassifyInfo;

import java.util.List;

public class ReqClassifyAdapter extends BaseQuickAdapter<ReqClassifyInfo, BaseViewHolder> {
    public ReqClassifyAdapter(int layoutResId, @Nullable List<ReqClassifyInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqClassifyInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getClassifyName());
        // setTextSize(float) uses sp, so a 5-character name is shown at 11 sp and a 4-character
        // name at 12 sp.
        if (item.getClassifyName().length() > 4)
            tv_name.setTextSize(11f);
        else
            tv_name.setTextSize(12f);
        // Both branches set the state and typeface explicitly, so a recycled view never keeps the
        // previous item's style.
        if (item.isSelect()){
            tv_name.setSelected(true);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗;
        }else {
            tv_name.setSelected(false);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常;
        }
    }
}
