/*
 * Logs in with a phone and password pair fixed inside the presenter, stores the returned token and
 * tells the StartView the login succeeded. The whole response element, as JSON text, is what gets
 * saved; no field is picked out of it. Errors go to ui.fail, and reLogin shows a toast and logs
 * the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.StartView;

import java.util.Map;

public class StartPresenter extends BasePresenterCml<StartView> {
    public StartPresenter(StartView ui) {
        super(ui);
    }

    /**
     * Takes no arguments; the phone and password are the literals below, so every call sends the
     * same pair.
     */
    public void pwLogin(){
        Map<String,String> params = getParams();
        params.put("userPhone","10000000000");
        params.put("password","PASSWORD_PLACEHOLDER");
        transform(RetrofitTools.getInstance().getService().postCommon("app/appLogin",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The token is saved before onLoginSuccess is called, so anything the view
                        // starts on success finds it already stored.
                        UserInfoHelper.getInstance().saveToken(element.toString());
                        ui.onLoginSuccess();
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
