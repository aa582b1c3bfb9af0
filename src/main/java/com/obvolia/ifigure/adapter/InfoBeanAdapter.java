/*
 * Shows key/value pairs as two-text rows and marks the value view selected for one specific status
 * text.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.InfoBean;

import java.util.List;

public class InfoBeanAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {

    public InfoBeanAdapter(int layoutResId, @Nullable List<InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoBean item) {
        helper.setText(R.id.tv_key, item.getKey()).setText(R.id.tv_value, item.getValue());
        // Selected only when the value equals "交易失败" exactly; TextUtils.equals treats a null value
        // as unequal, so a selector styles just that one status.
        helper.getView(R.id.tv_value).setSelected(TextUtils.equals(item.getValue(), "交易失败") ? true : false);
    }
}
