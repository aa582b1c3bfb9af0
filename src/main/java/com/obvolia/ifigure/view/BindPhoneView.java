/*
 * Defines a parameterless success callback and one that receives a String.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface BindPhoneView extends BaseUI {
    //用户信息返回
    void onUserInfoSuccess();

    //更新绑定信息
    void updateBind(String s);
}
