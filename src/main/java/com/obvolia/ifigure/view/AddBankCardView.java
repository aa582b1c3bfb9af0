/*
 * Defines two callbacks: one delivers BankData, the other reports a finished save without data.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BankData;

public interface AddBankCardView extends BaseUI {

    //获取当前银行卡信息
    void onUserBankData(BankData bankData);

    void onSaveBankCard();
}
