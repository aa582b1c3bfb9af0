/*
 * Defines one callback that passes a LabelListInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LabelListInfo;

public interface AddLabelView extends BaseUI {
    void onActiviList(LabelListInfo info);
}
