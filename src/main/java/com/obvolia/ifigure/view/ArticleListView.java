/*
 * Defines one callback that delivers a List of ArticleInfo items to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.ArticleInfo;

import java.util.List;

public interface ArticleListView extends BaseUI {
    //文章列表
    void onArticleList(List<ArticleInfo> data);
}
