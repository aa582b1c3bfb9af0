/*
 * Declares one parameterless success callback, so the implementer receives no data.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface AccountManageView extends BaseUI {
    void onUserInfoSuccess();
}
