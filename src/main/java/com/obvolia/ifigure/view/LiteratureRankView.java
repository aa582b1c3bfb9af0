/*
 * Defines a callback that delivers LiteatureRankListInfo and a parameterless like-success
 * callback.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;

public interface LiteratureRankView extends BaseUI {
    //排行榜
    void onLiteratureRank(LiteatureRankListInfo info);

    void onSetLikeSuccess();
}
