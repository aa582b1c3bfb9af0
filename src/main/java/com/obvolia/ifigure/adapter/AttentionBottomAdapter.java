/*
 * convert binds nothing, so each row shows only what its layout defines; the ArticleInfo items
 * only set how many rows there are.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.bean.ArticleInfo;

import java.util.List;

public class AttentionBottomAdapter extends BaseQuickAdapter<ArticleInfo, BaseViewHolder> {

    public AttentionBottomAdapter(int layoutResId, List<ArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleInfo item) {
    }
}
