/*
 * Defines one callback that passes a LikeCollectInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LikeCollectInfo;

public interface LikeCollectMsgView extends BaseUI {
    void onLikeCollect(LikeCollectInfo info);
}
