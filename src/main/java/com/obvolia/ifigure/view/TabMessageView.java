/*
 * Defines one callback that passes a TabMessageInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.TabMessageInfo;

public interface TabMessageView extends BaseUI {
    void onMessageNum(TabMessageInfo info);
}
