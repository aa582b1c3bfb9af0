/*
 * Defines six callbacks on BaseUploadUI rather than on the BaseUI that every other interface here
 * extends. onLikeList and onCollectList both take CollectListInfo, and onUserLiteratureSuccess
 * adds an int position.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUploadUI;
import com.obvolia.ifigure.bean.CollectListInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;

public interface TabUserView extends BaseUploadUI {
    void onUserInfoSuccess();

    void onUserLiteratureSuccess(UserLiteratureInfo info, int position);

    void onLikeList(CollectListInfo info);

    void onCollectList(CollectListInfo info);

    void onSetLikeSuccess();

    void onPublishSuccess(String number);
}
