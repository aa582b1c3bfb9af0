/*
 * Defines three callbacks; onSecondPayPwd receives two password Strings together.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface SetPayPwView extends BaseUI {
    void onSetPayPw();

    void onSecondPayPwd(String firstPw,String secondPw);

    void onSetNewPayPw(String message);
}
