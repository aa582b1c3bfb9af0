/*
 * Defines callbacks that deliver a BankCardBean list and signal, without data, that a deletion
 * finished.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BankCardBean;

import java.util.List;

public interface BankCardListView extends BaseUI {
    void onBankCardList(List<BankCardBean> data);

    void onDeleteBankCard();
}
