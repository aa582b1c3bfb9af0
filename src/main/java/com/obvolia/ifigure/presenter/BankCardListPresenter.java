/*
 * Manages the user's bank cards with two calls. One loads the list of BankCardBean items, and the
 * other deletes a card, which needs the user's password. Each result goes to its BankCardListView
 * callback. Errors go to ui.fail, and a reLogin reply shows a toast and then logs out through
 * UserInfoHelper.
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
import com.obvolia.ifigure.view.BankCardListView;

import java.util.List;
import java.util.Map;

public class BankCardListPresenter extends BasePresenterCml<BankCardListView> {
    public BankCardListPresenter(BankCardListView ui) {
        super(ui);
    }

    /**
     * Posts the card id and the password together to app/deleteUserBankCard. The password is
     * passed through unchanged, and the method does not check it before sending.
     */
    public void deleteBankCard(String bankId, String password) {
        Map<String, String> params = getParams();
        params.put("bankId", bankId);
        params.put("password", password);
        transform(RetrofitTools.getInstance().getService().postCommon("app/deleteUserBankCard", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // onDeleteBankCard gets no data from the reply, and this presenter does
                        // not reload the list itself afterwards.
                        ui.onDeleteBankCard();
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
     * Fetches app/getUserBankCardList and decodes it as List<BankCardBean>. The TypeToken keeps
     * the element type for fromJson.
     */
    public void getBankCardList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserBankCardList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onBankCardList(g.fromJson(jsonElement.toString(), new TypeToken<List<BankCardBean>>() {
                        }.getType()));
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
