/*
 * Binds each ClassifyListAllInfo name and styles it by length and by selection.
 */
package com.obvolia.ifigure.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;

import java.util.List;

public class AllClassifyAdapter extends BaseQuickAdapter<ClassifyListAllInfo, BaseViewHolder> {

    public AllClassifyAdapter(int layoutResId, List<ClassifyListAllInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyListAllInfo item) {
        helper.setText(R.id.tv_name, item.getClassifyName());
        TextView textView = helper.getView(R.id.tv_name);
        // Names longer than four characters get 11 sp instead of 12 sp, e.g. a five-character name
        // shrinks while a four-character one does not.
        if (item.getClassifyName().length() > 4){
            textView.setTextSize(11f);
        }else {
            textView.setTextSize(12f);
        }
        // Both branches set the selected state and typeface, so a recycled view never keeps
        // another item's bold.
        if (item.isSelect()) {
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
