/*
 * Shows each classify entry's name as a label and shrinks the text for longer names.
 */
package com.obvolia.ifigure.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;

import java.util.List;

public class ClassityBottomItemAdapter extends BaseQuickAdapter<ClassifyListAllInfo,BaseViewHolder> {
    public ClassityBottomItemAdapter(int item_classify_name, List<ClassifyListAllInfo> list) {
        super(item_classify_name,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyListAllInfo item) {
        holder.setText(R.id.tv_name,item.getClassifyName());
        TextView textView=holder.getView(R.id.tv_name);
        // A name longer than four characters uses size 11, and any other name uses size 12, in
        // scaled units by default. Both branches set a size, so a recycled view never keeps the
        // size of its previous row.
        if (item.getClassifyName().length()>4){
            textView.setTextSize(11);
        }else {
            textView.setTextSize(12);
        }
    }
}
