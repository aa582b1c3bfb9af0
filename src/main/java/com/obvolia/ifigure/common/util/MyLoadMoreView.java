/*
 * Supplies the load-more footer layout and the ids of its loading, failed and finished views to
 * the adapter library, which shows one of them per state.
 */
package com.obvolia.ifigure.common.util;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.obvolia.ifigure.R;

/**
 * 列表底部加载更多（加载中 / 加载失败 / 没有更多了）
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.my_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
