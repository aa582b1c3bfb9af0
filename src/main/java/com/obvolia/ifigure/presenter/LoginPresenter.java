/*
 * Presenter for the login screen. It covers code login, password login, registration and bind
 * login, plus the profile fetch that ends each of them. Each of the four entry methods posts its
 * request, saves the raw JSON response through UserInfoHelper.saveToken, and then calls
 * getUserInfo. getUserInfo saves the profile JSON with saveUser and only then calls
 * onUserInfoSuccess. The view therefore hears of success only after two requests in a row succeed,
 * and a failure in either one goes to fail.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.view.LoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenterCml<LoginView> {
    public LoginPresenter(LoginView ui) {
        super(ui);
    }

    /**
     * Logs in with a phone number and a verification code.
     */
    public void codeLogin(String phone, String code) {
        Map<String, String> params = getParams();
        params.put("userPhone", phone);
        params.put("code", code);

        transform(RetrofitTools.getInstance().getService().postCommon("app/appVerifyLogin", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The whole response is stored as the token string, not one field of it.
                        // It is saved before getUserInfo runs, so if the profile request then
                        // fails, the token stays stored while the view only gets fail.
                        UserInfoHelper.getInstance().saveToken(jsonElement.toString());
                        getUserInfo();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Same flow as codeLogin, with a password in place of the code.
     */
    public void pwLogin(String phone, String pw) {
        Map<String, String> params = getParams();
        params.put("userPhone", phone);
        params.put("password", pw);

        transform(RetrofitTools.getInstance().getService().postCommon("app/appLogin", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        UserInfoHelper.getInstance().saveToken(jsonElement.toString());
                        getUserInfo();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Registration sends phone, password and code together. Success is then handled like a login:
     * the token is saved and the profile is fetched.
     */
    public void register(String phone, String pw, String code) {
        Map<String, String> params = getParams();
        params.put("userPhone", phone);
        params.put("password", pw);
        params.put("code", code);

        transform(RetrofitTools.getInstance().getService().postCommon("app/appRegister", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        //统计注册
                        HashMap<String, Object> regMap = new HashMap<>();
                        regMap.put("register_type", "phone");
                        // The view is cast to LoginActivity for the analytics call, so this
                        // presenter must be given a LoginActivity. Any other LoginView throws
                        // ClassCastException here, before the token is saved. The event is
                        // recorded first, so it counts even if getUserInfo later fails.
                        MobclickAgent.onEventObject((LoginActivity) ui, "register_num", regMap);

                        UserInfoHelper.getInstance().saveToken(jsonElement.toString());
                        getUserInfo();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Logs in with an external account id and its bind type, sent as userBindId and userBindType.
     */
    public void appOhterlogin(String bindid, String bindtype) {
        Map<String, String> params = getParams();
        params.put("userBindId", bindid);
        params.put("userBindType", bindtype);

        transform(RetrofitTools.getInstance().getService().postCommon("app/appOhterLogin", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        UserInfoHelper.getInstance().saveToken(jsonElement.toString());
                        getUserInfo();
                    }

                    @Override
                    public void _onError(String message) {
                        // An error whose text exactly equals this server message is not reported
                        // as a failure. Instead, the view gets onOtherLogin with the same
                        // bindtype. Any other wording, even a slight change to this text, goes to
                        // fail.
                        if(TextUtils.equals(message, "该账号未注册")) {
                            ui.onOtherLogin(bindtype);
                        } else {
                            ui.fail(message);
                        }
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    //保存用户信息
    public void getUserInfo() {
        // This request is sent with no parameter map. On success the profile JSON is saved as a
        // raw string before the view is told.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserInfo"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        UserInfoHelper.getInstance().saveUser(jsonElement.toString());
                        ui.onUserInfoSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
