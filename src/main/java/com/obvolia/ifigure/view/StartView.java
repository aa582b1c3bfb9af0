/*
 * Defines one parameterless callback that reports a successful login.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface StartView extends BaseUI {
    void onLoginSuccess();
}
