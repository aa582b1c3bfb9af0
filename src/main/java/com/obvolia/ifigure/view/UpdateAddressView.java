/*
 * Screen callback interface: one no-data success notice for address edits; failures arrive through
 * BaseUI.fail.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface UpdateAddressView extends BaseUI {

    //添加、修改、删除地址成功
    void onSuccess();
}
