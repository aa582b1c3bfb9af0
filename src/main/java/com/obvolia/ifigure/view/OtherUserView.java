/*
 * Defines callbacks that deliver a UserInfo and a UserLiteratureInfo, plus four parameterless
 * success signals. Unlike in TabUserView, onUserLiteratureSuccess here takes no position.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;

public interface OtherUserView extends BaseUI {
    void onUserInfoSuccess(UserInfo info);

    void onUserLiteratureSuccess(UserLiteratureInfo info);

    void onSetAttentionSuccess();

    void onPullBlackSuccess();

    void onCancelBlackSuccess();

    void onSetLikeSuccess();
}
