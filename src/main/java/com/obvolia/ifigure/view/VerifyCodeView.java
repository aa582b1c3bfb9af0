/*
 * Screen callback interface with one no-argument success notice; errors go through fail from
 * BaseUI.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface VerifyCodeView extends BaseUI {

    void onVerifyCode();
}
