/*
 * Defines one callback that passes a BillListBean to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BillListBean;

public interface BillListView extends BaseUI {
    void onWalletHistory(BillListBean listBean);
}
