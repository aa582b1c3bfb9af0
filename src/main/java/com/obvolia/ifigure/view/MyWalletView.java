/*
 * Defines four callbacks: wallet data, a String message with a boolean success flag, a lone
 * boolean flag, and a BankCardBean list. onUserBankAuth carries its own success flag, so failure
 * is reported through the same method.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.bean.MyWalletBean;

import java.util.List;

public interface MyWalletView extends BaseUI {
    //我的钱包
    void onWalletData(MyWalletBean myWalletBean);

    //用户实名认证
    void onUserBankAuth(String message, boolean is_success);

    //该用户是否设置支付密码
    void onVerifyPwEmpty(boolean flag);

    //获得银行卡列表数据
    void onBankCardList(List<BankCardBean> list);
}
