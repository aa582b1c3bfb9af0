/*
 * Binds the user's own tags as rows showing each tag's name and its participant count, formatted
 * by Utils.formatNum with a participants suffix; no child click targets are registered.
 */
package com.obvolia.ifigure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

/**
 * describe：我的标签适配器
 */
public class MyLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public MyLabelAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LabelBean item) {

        baseViewHolder.setText(R.id.tv_label_name, item.getTagName())
                .setText(R.id.tv_num, Utils.formatNum(String.valueOf(item.getTagJoinNum()), null)  + "人参与");
    }
}
