/*
 * Starts the three payment flows of a payment popup: an Alipay order, a WeChat order and a balance
 * payment. Each method builds a parameter map from getParams(), adds the amount fields, and posts
 * it through getRequestBody to its own endpoint. The view hears back in a different form for each
 * flow: the Alipay reply is parsed as a String, the WeChat reply as WeiXinPayInfo, and the balance
 * reply only triggers a callback. All three share the same error path to fail, and the same
 * re-login path, which toasts the message and logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.WeiXinPayInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.FPayPopuView;

import java.util.Map;

public class FPayPopuPresenter extends BasePresenterCml<FPayPopuView> {

    public FPayPopuPresenter(FPayPopuView view) {
        super(view);
    }

    //支付宝支付
    public void alipay(String money,String rechargeType,int fbMoney) {
        Map<String, String> map = getParams();
        map.put("money", money);
        map.put("rechargeType", rechargeType);
        // fbMoney travels as text, so 5 is sent as "5", while money is passed through exactly as
        // the caller formatted it.
        map.put("fbMoney", String.valueOf(fbMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/aliPay", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The payload is turned back into JSON text and decoded as a String before
                        // it reaches the view's Alipay callback.
                        ui.onAliPay(g.fromJson(jsonElement.toString(), String.class));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        // A re-login signal only toasts and clears the session, and the view gets
                        // no fail call in that case.
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    //微信支付
    public void wxPay(String money,String rechargeType,int fbMoney) {
        Map<String, String> map = getParams();
        map.put("money", money);
        map.put("rechargeType", rechargeType);
        map.put("fbMoney", String.valueOf(fbMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/wxPay", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply is mapped to a WeiXinPayInfo object before it reaches the
                        // view.
                        ui.onWxPay(g.fromJson(jsonElement.toString(), WeiXinPayInfo.class));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    //余额支付
    public void balancePay(String money,int fbMoney) {
        Map<String, String> map = getParams();
        // No rechargeType is sent here, unlike the Alipay and WeChat calls.
        map.put("money", money);
        map.put("fbMoney", String.valueOf(fbMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/balancePay", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The response body is ignored, so reaching onNext is the only signal that
                        // the balance payment succeeded.
                        ui.OnBalacePay();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

}
