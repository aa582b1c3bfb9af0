/*
 * Submits a bank card binding form. The nickname, ID card number, bank card number and code are
 * put into a map, which is posted to app/setBankCard as a body built by getRequestBody. Success
 * calls onAuthenticationSuccess without reading the reply. Errors reach ui.fail, and a reLogin
 * reply toasts and logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AuthenticationView;

import java.util.Map;

public class AuthenticationPresenter extends BasePresenterCml<AuthenticationView> {
    public AuthenticationPresenter(AuthenticationView ui) {
        super(ui);
    }

    /**
     * All four values are put into the map as given. This method does no empty or format check on
     * them.
     */
    public void authentication(String userNickName, String idCard,
                               String bankNo, String code) {
        Map<String, String> map = getParams();
        map.put("userNickName", userNickName);
        map.put("idCard", idCard);
        map.put("bankNo", bankNo);
        map.put("code", code);

        // Starts from getParams and then wraps the map with getRequestBody, unlike addComment,
        // which starts from an empty HashMap.
        transform(RetrofitTools.getInstance().getService().postCommon("app/setBankCard", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onAuthenticationSuccess();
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
