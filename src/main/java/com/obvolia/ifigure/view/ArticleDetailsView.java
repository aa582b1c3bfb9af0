/*
 * Defines the callbacks an implementing screen must provide. The data callbacks carry comment
 * lists, a CommentInfo, LiteratureZPInfo, an int or MyWalletBean, while the parameterless ones
 * only report that an action succeeded. The interface fixes no order among them.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.MyWalletBean;

public interface ArticleDetailsView extends BaseUI {
    void onCommentList(CommentListInfo info);

    void onCommentLikeSuccess();

    void onAddCommentSuccess(CommentInfo info);

    void onSetAttentionSuccess();

    void onSetCollectSuccess();

    void onSetLikeSuccess();

    void onUninterestedLiterature();

    void onDelLitetature();

    void onLiteratureZP(LiteratureZPInfo info);

    void onAddReward(int account);

    void onWalletData(MyWalletBean walletBean);
}
