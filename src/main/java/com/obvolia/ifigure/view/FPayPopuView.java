/*
 * Defines three payment-result callbacks: one takes a String, one a WeiXinPayInfo object, and one
 * takes no data.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.WeiXinPayInfo;

public interface FPayPopuView extends BaseUI {


    //支付宝支付
    void onAliPay(String s);
    //微信支付
    void onWxPay(WeiXinPayInfo payInfo);
    //余额支付
    void OnBalacePay();
}
