/*
 * Defines one parameterless callback that reports a successful reset.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface ResetPwView extends BaseUI {
    void onResetSuccess();
}
