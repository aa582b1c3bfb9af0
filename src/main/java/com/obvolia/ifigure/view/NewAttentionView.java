/*
 * Defines ten callbacks that combine AttentionListInfo, wallet data, an int, a CommentInfo, a
 * String state, a LabelBean list and parameterless success signals. Several signatures are
 * identical to those in NewRecommendView and TabFindView.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.MyWalletBean;

import java.util.List;

public interface NewAttentionView extends BaseUI {
    void onAttentionListInfo(AttentionListInfo info);

    void onSetLikeSuccess();

    void onSetAttentionSuccess();

    void onDelLitetature();

    void onUninterestedLiterature();

    void onAddReward(int account);

    void onWalletData(MyWalletBean walletBean);

    void onAttentionState(String state);

    void onAttentionTag(List<LabelBean> data);

    void onAddCommentSuccess(CommentInfo info);
}
