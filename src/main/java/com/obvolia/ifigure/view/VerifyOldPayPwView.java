/*
 * Implemented by VerifyOldPayPwActivity, which receives the check's answer as a string code.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface VerifyOldPayPwView extends BaseUI {

    //验证旧支付密码："0" 正确，"1" 错误
    void onVerifyPayOldPw(String bool);
}
