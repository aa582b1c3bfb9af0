/*
 * Fetches the user's info from app/getUserInfo, saves its raw JSON through UserInfoHelper and then
 * calls the view's onUserInfoSuccess. Errors go to fail, and a re-login signal toasts the message
 * and logs out without telling the view.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddArticleView;

/**
 * Description: 添加文章
 */

public class AddArticlePresenter extends BasePresenterCml<AddArticleView> {
    public AddArticlePresenter(AddArticleView ui) {
        super(ui);
    }

    //获取用户信息
    public void getUserInfo() {
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getUserInfo"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // Saving comes first, so when the view's callback runs the helper already
                        // holds the new user.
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
