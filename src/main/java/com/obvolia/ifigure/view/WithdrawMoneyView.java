/*
 * Screen callbacks: a no-data success notice for withdrawing and a list of bank cards; errors use
 * fail.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BankCardBean;

import java.util.List;

public interface WithdrawMoneyView extends BaseUI {

    void onWithdrawMoney();

    void onBankCardList(List<BankCardBean> bankCardList);
}
