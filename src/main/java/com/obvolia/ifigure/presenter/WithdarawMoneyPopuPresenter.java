/*
 * Sends a withdrawal request and fetches the user's bank card list over HTTP, passing each outcome
 * to a WithdrawMoneyView. Both methods build a call on the shared service, pass it through
 * transform and subscribe a DefaultSubscriber. Success goes to a view callback, errors go to
 * ui.fail, and reLogin shows the message as a toast and then logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.WithdrawMoneyView;

import java.util.List;
import java.util.Map;

public class WithdarawMoneyPopuPresenter extends BasePresenterCml<WithdrawMoneyView> {
    public WithdarawMoneyPopuPresenter(WithdrawMoneyView ui) {
        super(ui);
    }
    public void withdrawMoney( String bankId, double money, int type, double integral, String password) {
        // Starts from the base presenter's parameter map and adds the withdrawal fields to it
        // before the map is turned into the request body.
        Map<String, String> params = getParams();
        params.put("bankId",bankId);
        // Concatenation uses Double's text form, so 50 is sent as "50.0".
        params.put("money",money+"");
        params.put("type",type+"");
        // The cast truncates toward zero before conversion, so an integral of 12.9 is sent as "12"
        // and -0.5 as "0".
        params.put("fbMoney",(int)integral+"");
        params.put("password",password);
        transform(RetrofitTools.getInstance().getService().postCommon("app/userWithdrawal", getRequestBody(params))).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                ui.onWithdrawMoney();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }

            @Override
            public void reLogin(String msg) {
                // The toast is shown before the logout, so the message still appears when the
                // session is cleared.
                MyToastUtils.getInstance().toastShort(msg);
                UserInfoHelper.getInstance().loginOut();
            }
        });
    }
    public void getBankCardList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserBankCardList")).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                // Turns the element back into JSON text and parses it as a List<BankCardBean>. The
                // anonymous TypeToken subclass keeps the generic element type, which a plain
                // List.class would lose.
                ui.onBankCardList(g.fromJson(jsonElement.toString(),new TypeToken<List<BankCardBean>>() {
                }.getType()));
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }

            @Override
            public void reLogin(String msg) {
                MyToastUtils.getInstance().toastShort(msg);
                UserInfoHelper.getInstance().loginOut();
            }
        });
    }
}
