/*
 * Shows each label as "#" plus its tag name and marks the label view selected from the item's
 * flag.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;

import java.util.List;

public class SystemLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public SystemLabelAdapter(int layoutResId, List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_label_name, "#" + item.getTagName());

        // This is set on every bind, so a recycled view never keeps an old selected state.
        helper.getView(R.id.tv_label_name).setSelected(item.isSelect());
    }
}
