/*
 * Looks up bank account details for a card number through app/getUserBank and submits the card
 * through app/saveBankCard, each sending bankNo on top of the map getParams returns. The lookup
 * unwraps a string-encoded JSON reply into BankData before calling the view; the save only signals
 * success. Both handle a re-login signal by toasting the message and logging the user out locally.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BankData;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddBankCardView;

import java.util.Map;

public class AddBankCardPresenter extends BasePresenterCml<AddBankCardView> {
    public AddBankCardPresenter(AddBankCardView ui) {
        super(ui);
    }

    //获取银行开户信息
    public void getUserBankData(String bankNo) {
        Map<String, String> params = getParams();
        params.put("bankNo", bankNo);

        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getUserBank", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The reply is treated as a JSON string holding escaped JSON: removing
                        // every backslash unescapes the inner quotes, and the next line drops the
                        // first and last characters to strip the outer quotes, so
                        // "{\"bank\":\"x\"}" in quotes becomes {"bank":"x"}. Backslashes inside
                        // the values are removed too, and a reply shorter than two characters
                        // makes substring throw.
                        String s = data.toString().replace("\\", "");
                        String ss = s.substring(1, s.length() - 1);
                        ui.onUserBankData(g.fromJson(ss, BankData.class));
                    }

                    @Override
                    public void _onError(String e) {
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    //提交银行卡
    public void saveBankCard(String bankNo) {
        Map<String, String> params = getParams();
        params.put("bankNo", bankNo);

        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/saveBankCard", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onSaveBankCard();
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
