/*
 * Binds each wangle topic to a row with a "#"-prefixed title, a participant count and a state
 * text, and shows a hot marker for topics whose heat is not "0".
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelListInfo;

import java.util.List;

public class LabelWangleAdapter extends BaseQuickAdapter<LabelListInfo.WangleListBean, BaseViewHolder> {

    public LabelWangleAdapter(int layoutResId, @Nullable List<LabelListInfo.WangleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelListInfo.WangleListBean item) {
        // The hot icon is hidden only when getWangHeat() equals "0"; a null or any other value
        // shows it, because TextUtils.equals returns false for those.
        helper.setText(R.id.tv_name, "#" + item.getWangTitle())
                .setGone(R.id.iv_hot, TextUtils.equals(item.getWangHeat(), "0") ? false : true)
                .setText(R.id.tv_num, item.getWangNum() + "人参与")
                .setText(R.id.tv_state, item.getWangState());
    }
}
