/*
 * Defines eight callbacks: a QueryRecommendInfo list, wallet data, an int, a CommentInfo and four
 * parameterless success signals. Every method except onRecommendList has a matching signature in
 * TabFindView.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.QueryRecommendInfo;

import java.util.List;

public interface NewRecommendView extends BaseUI {
    void onSetLikeSuccess();

    void onSetAttentionSuccess();

    void onDelLitetature();

    void onUninterestedLiterature();

    void onRecommendList(List<QueryRecommendInfo> data);

    void onWalletData(MyWalletBean walletBean);

    void onAddReward(int account);

    void onAddCommentSuccess(CommentInfo info);
}
