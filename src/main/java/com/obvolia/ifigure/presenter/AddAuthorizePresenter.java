/*
 * Fetches the authorization list from app/getAuthorize and passes it to the view as a List of
 * AuthorizeInfo. Errors go to the view's fail, and a re-login signal toasts the message and logs
 * the user out locally.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AuthorizeInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddAuthorizeView;

import java.util.List;

/**
 * Description:添加授权
 */

public class AddAuthorizePresenter extends BasePresenterCml<AddAuthorizeView> {
    public AddAuthorizePresenter(AddAuthorizeView ui) {
        super(ui);
    }

    public void getAuthorize() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getAuthorize"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The anonymous TypeToken subclass keeps List<AuthorizeInfo> as the target
                        // type at run time; passing plain List.class would lose the element type,
                        // so the items would not be built as AuthorizeInfo.
                        ui.onAuthorize(g.fromJson(data.toString(), new TypeToken<List<AuthorizeInfo>>() {
                        }.getType()));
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
