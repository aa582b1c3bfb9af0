/*
 * Defines one callback that passes a List of AddressInfo entries to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AddressInfo;

import java.util.List;

public interface AddressManageView extends BaseUI {
    void onAddressList(List<AddressInfo> info);
}
