/*
 * Binds a third-party account to a phone number and then loads the signed-in user's profile.
 * bindPhone and bindPhoneSetting each post the bind data. When the answer is a token, it is saved
 * through UserInfoHelper and followed by getUserInfo, which stores the user JSON and then tells
 * the view onUserInfoSuccess. bindPhone can instead get back a platform tag, and then only the
 * view's bind prompt is updated. Every request sends errors to the view's fail and, on reLogin,
 * shows a toast and logs out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.user.BindPhoneActivity;
import com.obvolia.ifigure.view.BindPhoneView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenterCml<BindPhoneView> {

    public BindPhonePresenter(BindPhoneView ui) {
        super(ui);
    }


    /**
     * @param userBindId   第三方ID
     * @param userBindType 第三方类型
     */
    public void bindPhone(String userBindId, String userBindType, String userPhone, String userIcon, String userName) {
        // Each value is put as given, with no empty check, under the same keys that
        // bindPhoneSetting uses.
        Map<String, String> params = getParams();
        params.put("userBindId", userBindId);
        params.put("userBindType", userBindType);
        params.put("userPhone", userPhone);
        params.put("userIcon", userIcon);
        params.put("userName", userName);
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/appOtherRegisterBind",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        /**
                         * 返回第三方登录的type类型时，更新绑定提示
                         */
                        String msg = response.toString();
                        // The body is read as a JSON string. A tag such as "WX" makes type equal
                        // WX, so updateBind("WX") runs and the method returns without saving a
                        // token or fetching the user.
                        String type = g.fromJson(msg, String.class);
                        switch (type) {
                            case "QQ":
                            case "WX":
                            case "WB":
                                ui.updateBind(type);
                                return;
                            default:
                        }

                        /**
                         * 否则返回token：保存并获取用户信息
                         */
                        HashMap<String, Object> event = new HashMap<>();
                        event.put("register_type", "other");
                        // This cast requires the view given to the constructor to be a
                        // BindPhoneActivity, because it is passed as the first argument for the
                        // event.
                        MobclickAgent.onEventObject((BindPhoneActivity) ui, "register_num", event);
                        // saveToken receives msg, which is the raw toString of the response rather
                        // than the parsed type.
                        UserInfoHelper.getInstance().saveToken(msg);
                        getUserInfo();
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

    /**
     * 第三方账号绑定手机号
     * @param userBindId 第三方ID
     * @param userBindType 第三方类型
     */
    public void bindPhoneSetting(String userPhone,String userBindId, String userBindType, String userIcon, String userName) {
        // Unlike bindPhone, this method takes userPhone as its first argument, but the request
        // keys are the same.
        Map<String, String> params = getParams();
        params.put("userBindId", userBindId);
        params.put("userBindType", userBindType);
        params.put("userPhone", userPhone);
        params.put("userIcon", userIcon);
        params.put("userName", userName);
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/appOtherBindSetting",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // This endpoint's answer is always treated as a token, with no tag check,
                        // and the user profile is fetched right after it is saved.
                        UserInfoHelper.getInstance().saveToken(response.toString());
                        getUserInfo();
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


    /**
     * 获取当前用户信息
     */
    public void getUserInfo() {
        // This request sends no parameters of its own. On success the whole response JSON is
        // stored with saveUser, and only after that is the view told with onUserInfoSuccess.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getUserInfo"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        UserInfoHelper.getInstance().saveUser(response.toString());
                        ui.onUserInfoSuccess();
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
