/*
 * Defines one callback that passes a SystemMsgInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.SystemMsgInfo;

public interface SystemMsgView extends BaseUI {
    void onSystemMsg(SystemMsgInfo info);
}
