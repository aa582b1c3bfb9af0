/*
 * Requests the current user's info from app/getUserInfo, stores the raw JSON through
 * UserInfoHelper and only then calls the view, so onUserInfoSuccess can read the saved user.
 * Errors go to the view's fail, while a re-login signal toasts the message and logs the user out
 * locally without notifying the view.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AccountManageView;

/**
 * Description: 账户管理
 */

public class AccountMangePresenter extends BasePresenterCml<AccountManageView> {
    public AccountMangePresenter(AccountManageView ui) {
        super(ui);
    }

    //获取用户信息
    public void getUserInfo() {
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getUserInfo"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The whole payload is saved as its JSON text, whatever fields it holds.
                        UserInfoHelper.getInstance().saveUser(data.toString());
                        ui.onUserInfoSuccess();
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
