/*
 * Loads wallet state for MyWalletView: whether a payment password is set, the money summary,
 * whether withdrawal authentication is done, and the list of bound bank cards. Each public method
 * fires one independent request through RetrofitTools and the inherited transform. On success it
 * parses the JSON and calls one matching view callback. Errors go to ui.fail, and the re-login
 * path shows a toast and logs out. Only verifyPwEmpty writes shared state: it updates the stored
 * user held by UserInfoHelper before notifying the view.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.MyWalletView;

import java.util.List;

public class MyWalletPresenter extends BasePresenterCml<MyWalletView> {

    public MyWalletPresenter(MyWalletView ui) {
        super(ui);
    }

    // 判断是否设置过支付密码
    public void verifyPwEmpty() {
        String url = "app/verifyPayPwd";
        // Unlike the other calls here, this one is a POST with no parameters.
        transform(RetrofitTools.getInstance().getService().postCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The body is read as a bare JSON string; "0" means no payment password is
                        // set, and any other value, or null, reads as set, because
                        // TextUtils.equals is true only when both sides match.
                        String rs = g.fromJson(json.toString(), String.class);
                        // The flag is written into the cached user, and the user is saved back as
                        // JSON before the view hears of it, so screens that read UserInfoHelper
                        // later see the same value.
                        UserInfo user = UserInfoHelper.getInstance().getUser();
                        user.setPwEmpty(TextUtils.equals(rs, "0"));
                        UserInfoHelper.getInstance().saveUser(new Gson().toJson(user));
                        ui.onVerifyPwEmpty(TextUtils.equals(rs, "0"));
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 钱包-余额 总收入 提现
    public void getWalletData() {
        String url = "app/getUserMoney";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        MyWalletBean bean = g.fromJson(json.toString(), MyWalletBean.class);
                        ui.onWalletData(bean);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * 查询提现功能是否已经认证过
     *
     * @param type 原样回传给界面
     */
    public void getUserBankAuth(final String type) {
        String url = "app/getUserBankAuth";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        String rs = g.fromJson(json.toString(), String.class);
                        // Since the request carries no parameters, type travels only through the
                        // captured final argument; the boolean is true only when the body string
                        // equals "0".
                        ui.onUserBankAuth(type, TextUtils.equals(rs, "0"));
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * 获取用户绑定的银行卡列表
     */
    public void getBankCardList() {
        String url = "app/getUserBankCardList";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // A TypeToken keeps the BankCardBean element type; an empty JSON array
                        // gives an empty list, a JSON null gives null, and either is passed
                        // straight to the view.
                        List<BankCardBean> bean = g.fromJson(json.toString(), new TypeToken<List<BankCardBean>>() {
                        }.getType());
                        ui.onBankCardList(bean);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

}
