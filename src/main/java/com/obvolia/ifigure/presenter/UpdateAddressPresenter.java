/*
 * Adds, edits and deletes the user's delivery addresses. Each call posts a parameter map to its
 * own endpoint and reports through the same onSuccess or fail callbacks, while a session error
 * toasts the message and logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.UpdateAddressView;

import java.util.Map;

public class UpdateAddressPresenter extends BasePresenterCml<UpdateAddressView> {
    public UpdateAddressPresenter(UpdateAddressView ui) {
        super(ui);
    }

    //添加收货地址
    public void addUserInfoAddress(String deliveryUser, String deliveryPhone, String deliveryAddress) {
        // The recipient, phone and address are sent as given, with no empty-value check here,
        // alongside whatever getParams supplies.
        Map<String, String> map = getParams();
        map.put("deliveryUser", deliveryUser);
        map.put("deliveryPhone", deliveryPhone);
        map.put("deliveryAddress", deliveryAddress);
        transform(RetrofitTools.getInstance().getService().postCommon("app/addUserInfoAddress", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                ui.onSuccess();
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

    //修改收货地址
    public void editUserInfoAddress(String id, String deliveryUser, String deliveryPhone, String deliveryAddress) {
        // Sends the same three fields as addUserInfoAddress plus the id of the address to change.
        Map<String, String> map = getParams();
        map.put("deliveryUser", deliveryUser);
        map.put("deliveryPhone", deliveryPhone);
        map.put("deliveryAddress", deliveryAddress);
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/editUserInfoAddress", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                // All three operations report through the same onSuccess, so the callback alone
                // does not say which one finished.
                ui.onSuccess();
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

    //删除收货地址
    public void delUserInfoAddress(String id) {
        // Deleting needs only the address id.
        Map<String, String> map = getParams();
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/delUserInfoAddress", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                // The response body is ignored; reaching _onNext counts as success.
                ui.onSuccess();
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
