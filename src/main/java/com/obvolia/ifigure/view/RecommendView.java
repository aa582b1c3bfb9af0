/*
 * Defines callbacks for banner, recommendation and article lists plus a like-success signal.
 * onRecommendList and onQueryRecommend take the same List type, so only the method called tells
 * them apart.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;

import java.util.List;

public interface RecommendView extends BaseUI {
    void onBannerData(List<BannerInfo> data);

    void onRecommendList(List<QueryRecommendInfo> data);

    void onArticleList(List<ArticleInfo> data);

    void onSetLikeSuccess();
    void onQueryRecommend(List<QueryRecommendInfo> data);
}
