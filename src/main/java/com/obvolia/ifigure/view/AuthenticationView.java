/*
 * Defines one parameterless callback that reports a successful authentication step.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface AuthenticationView extends BaseUI {
    void onAuthenticationSuccess();
}
