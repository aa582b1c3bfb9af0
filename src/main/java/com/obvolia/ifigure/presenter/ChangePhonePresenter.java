/*
 * Submits a new phone number for the current user and, on success, tells the view through
 * onArticleList. Errors go to fail, and reLogin shows a toast and logs out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ChangePhoneView;

import java.util.Map;

public class ChangePhonePresenter extends BasePresenterCml<ChangePhoneView> {
    public ChangePhonePresenter(ChangePhoneView ui) {
        super(ui);
    }

    /**
     * 更换手机号
     *
     * @param userPhone 手机号
     */
    public void changeUserhone(String userPhone) {
        // Only userPhone is added to the base map from getParams. The value is not checked here,
        // so any format check is up to the caller.
        Map<String, String> params = getParams();
        params.put("userPhone", userPhone);
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/changeUserPhone", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The response body is not read, so any successful answer triggers the
                        // callback.
                        ui.onArticleList();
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
