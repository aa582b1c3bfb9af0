/*
 * Defines a parameterless success callback and one that receives a String.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface LoginView extends BaseUI {
    //用户信息返回
    void onUserInfoSuccess();

    //第三方登录
    void onOtherLogin(String s);
}
