/*
 * Defines thirteen callbacks that take two banner list types, TabFindRecommendLabelInfo, a rank
 * list, AttentionListInfo, InterestingPersonInfo entries, wallet data, an int and a CommentInfo,
 * plus four parameterless success signals. The interface imposes no order, so an implementer must
 * accept them in any sequence.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.TabFindBannerInfo;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;

import java.util.List;

public interface TabFindView extends BaseUI {
    void onSetAttentionSuccess();

    void onInterestingPerson(List<InterestingPersonInfo> info);

    void onRecommendTag(TabFindRecommendLabelInfo info);

    void onLiteratureRank(LiteatureRankListInfo info);

    void onLiteraturerList(AttentionListInfo info);

    void onSetLikeSuccess();

    /**
     * onBannerData and onFindBanner both deliver banner lists, but with different element types:
     * BannerInfo here and TabFindBannerInfo in the next callback.
     */
    void onBannerData(List<BannerInfo> info);

    void onFindBanner(List<TabFindBannerInfo> info);

    void onDelLitetature();

    void onUninterestedLiterature();

    void onAddReward(int account);

    void onWalletData(MyWalletBean walletBean);

    void onAddCommentSuccess(CommentInfo info);
}
