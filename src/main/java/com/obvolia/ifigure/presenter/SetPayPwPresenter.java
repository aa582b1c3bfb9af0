/*
 * Sends three pay-password requests to the server and reports each result back to the
 * SetPayPwView. Each method takes the map from getParams, adds its one password field and posts it
 * to its own endpoint. It then subscribes with a DefaultSubscriber whose three callbacks turn
 * success into a view callback, an error into ui.fail, and reLogin into a short toast followed by
 * loginOut. No state is kept in the presenter between calls, so the methods can be called in any
 * order.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.SetPayPwView;

import java.util.Map;

public class SetPayPwPresenter extends BasePresenterCml<SetPayPwView> {
    public SetPayPwPresenter(SetPayPwView ui) {
        super(ui);
    }

    /**
     * Posts pw under the "password" key to app/setPayPwd. The response body is never read; the
     * view only learns that the call succeeded, through onSetPayPw.
     */
    public void setPayPw(String pw) {
        Map<String, String> params = getParams();
        params.put("password", pw);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setPayPwd", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onSetPayPw();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String message) {
                        // The same reLogin handling appears in every subscriber in these
                        // presenters: the server's message is shown as a short toast first, then
                        // UserInfoHelper.loginOut is called.
                        MyToastUtils.getInstance().toastShort(message);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Posts to app/setNewPayPwd with the password under "newPwd", not "password" as in setPayPw,
     * so the two keys must stay matched to their own endpoints.
     */
    public void setNewPayPw(String newPwd) {
        Map<String, String> params = getParams();
        params.put("newPwd", newPwd);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setNewPayPwd", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The reply is read as a single string. Its JSON text is handed to g with
                        // String.class as the target type, and the result goes to onSetNewPayPw.
                        String res = g.fromJson(element.toString(), String.class);
                        ui.onSetNewPayPw(res);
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

    /**
     * Has the same request shape as setNewPayPw, with the "newPwd" key, but goes to
     * app/setSecondPayPwd. Here the view gets back both the server's string and the password that
     * was sent.
     */
    public void setSecondPayPwd(String pwd) {
        Map<String, String> params = getParams();
        params.put("newPwd", pwd);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setSecondPayPwd", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        String res = g.fromJson(element.toString(), String.class);
                        // The anonymous subscriber captures pwd, which Java allows because the
                        // parameter is never reassigned; this is how the password sent reaches
                        // onSecondPayPwd without a field.
                        ui.onSecondPayPwd(res,pwd);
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
