/*
 * Defines a callback that receives AttentionListInfo and a parameterless like-success callback.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AttentionListInfo;

public interface ClassifyInfoView extends BaseUI {

    void onLiteraturebyClassify(AttentionListInfo info);

    void onSetLikeSuccess();
}
