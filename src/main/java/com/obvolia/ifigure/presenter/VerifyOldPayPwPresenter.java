/*
 * Asks the server to confirm the user's current payment password and passes the returned value to
 * the view as an id string.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.VerifyOldPayPwView;

import java.util.Map;

public class VerifyOldPayPwPresenter extends BasePresenterCml<VerifyOldPayPwView> {
    public VerifyOldPayPwPresenter(VerifyOldPayPwView ui) {
        super(ui);
    }

    //验证旧密码是否正确
    public void verifyPayOldPw(String password) {
        Map<String, String> map = getParams();
        // The password is sent as a plain map entry next to whatever getParams supplies.
        map.put("password", password);
        transform(RetrofitTools.getInstance().getService().postCommon("app/verifyPayOldPwd", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                // The response must be a JSON string. It is turned into a Java String and passed
                // unchanged to onVerifyPayOldPw.
                String id = g.fromJson(value.toString(), String.class);
                ui.onVerifyPayOldPw(id);
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void reLogin(String message) {
                MyToastUtils.getInstance().toastShort(message);
                // A session error toasts and clears the local login rather than calling fail.
                UserInfoHelper.getInstance().loginOut();
            }
        });
    }
}
