/*
 * Sends a phone number and new password to app/updatePassword. On success it calls the
 * ResetPwView's onResetSuccess, and on error it calls ui.fail with the message. On reLogin it
 * shows a toast and calls UserInfoHelper.loginOut.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ResetPwView;

import java.util.Map;

public class ResetPwPresenter extends BasePresenterCml<ResetPwView> {
    public ResetPwPresenter(ResetPwView ui) {
        super(ui);
    }

    public void resetPw(String phone, String pw) {
        Map<String, String> map = getParams();
        // Both values are added unchanged under userPhone and password on top of the getParams
        // map. Nothing here checks or transforms them, so an empty phone or password is sent as
        // is.
        map.put("userPhone", phone);
        map.put("password", pw);
        transform(RetrofitTools.getInstance().getService().postCommon("app/updatePassword", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onResetSuccess();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
