/*
 * Serves an attention screen with three independent requests: the list of AttentionInfo entries, a
 * setAttention call for a given user id, and a tag count. Each request follows the same subscriber
 * pattern. Success goes to a dedicated view callback, errors go to ui.fail, and a reLogin reply
 * shows a toast and then logs the user out through UserInfoHelper. No state is kept between the
 * calls.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AttentionInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AttentionActivityView;

import java.util.List;
import java.util.Map;

public class AttentionActivityPresenter extends BasePresenterCml<AttentionActivityView> {
    public AttentionActivityPresenter(AttentionActivityView ui) {
        super(ui);
    }

    /**
     * Fetches app/getAttentionList with no extra parameters. The TypeToken keeps
     * List<AttentionInfo> intact for fromJson.
     */
    public void getAttentionList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getAttentionList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onAttentionList(g.fromJson(jsonElement.toString(), new TypeToken<List<AttentionInfo>>() {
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

    /**
     * Builds the same request as the detail presenter's setAttention, and likewise only notifies
     * the view; no EventBus event follows.
     */
    public void setAttention(String userAttentionId) {
        Map<String, String> map = getParams();
        map.put("userAttentionId", userAttentionId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttention", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onSetAttentionSuccess();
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
     * Fetches app/getUserAttentionTagNum without parameters.
     */
    public void getAttentionTagNum() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserAttentionTagNum"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply is decoded as a String and passed on as is, so any numeric
                        // handling of the count is left to the view.
                        ui.onAttentionTagNum(g.fromJson(jsonElement.toString(), String.class));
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
