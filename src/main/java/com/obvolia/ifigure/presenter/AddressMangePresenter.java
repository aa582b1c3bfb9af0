/*
 * Fetches the user's saved addresses from app/getUserInfoAddress and passes them to the view as a
 * List of AddressInfo. Errors go to the view's fail, and a re-login signal toasts the message and
 * logs the user out locally without calling the view.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AddressInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddressManageView;

import java.util.List;

public class AddressMangePresenter extends BasePresenterCml<AddressManageView> {
    public AddressMangePresenter(AddressManageView ui) {
        super(ui);
    }

    //地址列表
    public void getAddressList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserInfoAddress"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The TypeToken keeps AddressInfo as the element type at run time, so each
                        // entry is built as an AddressInfo; an empty JSON array gives an empty
                        // list.
                        ui.onAddressList(g.fromJson(data.toString(), new TypeToken<List<AddressInfo>>() {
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
