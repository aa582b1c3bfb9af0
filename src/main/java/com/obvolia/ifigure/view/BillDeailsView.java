/*
 * Defines one callback that passes a single BillDetailsBean to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BillDetailsBean;

public interface BillDeailsView extends BaseUI {
    void onBillDetail(BillDetailsBean billDetailsBean);
}
