/*
 * Checks a payment verification code with the server. It calls onVerifyCode on success and fail
 * with the server message otherwise, while a session error toasts the message and logs the user
 * out instead.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.VerifyCodeView;

import java.util.Map;

public class VerifyCodePresenter extends BasePresenterCml<VerifyCodeView> {
    public VerifyCodePresenter(VerifyCodeView ui) {
        super(ui);
    }

    //校验支付验证码
    public void verifyCode(String code) {
        Map<String, String> map = getParams();
        // The code is sent exactly as entered, alongside the parameters from getParams.
        map.put("code", code);
        transform(RetrofitTools.getInstance().getService().postCommon("app/verifyPayCode", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                // The response body is ignored; reaching _onNext counts as a valid code.
                ui.onVerifyCode();
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void reLogin(String message) {
                MyToastUtils.getInstance().toastShort(message);
                UserInfoHelper.getInstance().loginOut();
            }
        });

    }
}
