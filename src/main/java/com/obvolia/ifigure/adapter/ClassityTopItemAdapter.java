/*
 * Binds the user's chosen classify channels to labels, each with an optional cancel icon. The
 * icon's visibility follows one shared flag that is set through setShowClose and read on every
 * bind.
 */
package com.obvolia.ifigure.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ClassifyListInfo;

import java.util.List;

public class ClassityTopItemAdapter extends BaseQuickAdapter<ClassifyListInfo.UserClassifyRelationsBean,BaseViewHolder> {
    /**
     * The flag applies to every row on bind; false hides iv_cancel.
     */
    private boolean isShowClose=false;
    public ClassityTopItemAdapter(int item_classify_channel, List<ClassifyListInfo.UserClassifyRelationsBean> list) {
        super(item_classify_channel,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyListInfo.UserClassifyRelationsBean item) {
        holder.setText(R.id.tv_name,item.getClassifyName());
        holder.setGone(R.id.iv_cancel,isShowClose);
        TextView textView=holder.getView(R.id.tv_name);
        // A five-character name gets size 11, and a four-character name gets size 12.
        if (item.getClassifyName().length()>4){
            textView.setTextSize(11);
        }else {
            textView.setTextSize(12);
        }
    }

    /**
     * This only stores the flag. Rows already on screen change once the adapter is notified and
     * rebinds them.
     */
    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }
}
