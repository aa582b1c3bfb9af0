/*
 * Binds a tag search row as "#" plus the tag name, and the formatted join count followed by the
 * "人参与" suffix. formatNum is called with false here, where the other adapters pass null.
 */
package com.obvolia.ifigure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class SearchLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public SearchLabelAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_text, "#" + item.getTagName())
                .setText(R.id.tv_num,  Utils.formatNum(String.valueOf(item.getTagJoinNum()), false) + "人参与");
    }
}
