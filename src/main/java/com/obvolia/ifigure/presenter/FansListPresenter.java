/*
 * Backs a fans list screen: it loads pages of fans, follows a user, and sends a bare update for
 * fan and follow data. Requests start from getParams(). The list is fetched with a GET and parsed
 * as FansNewInfo, while the two write calls are posts whose map goes straight to postCommon.
 * Errors from the first two calls go to the view's fail, and a re-login signal toasts the message
 * and logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.FansNewInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.FansListView;

import java.util.Map;

public class FansListPresenter extends BasePresenterCml<FansListView> {

    public FansListPresenter(FansListView view) {
        super(view);
    }

    public void getFansList(int currentPage) {
        Map<String, String> map = getParams();
        map.put("currentPage", currentPage + "");
        // Page size is fixed at 10 items, and currentPage is sent as text, so page 2 becomes "2".
        map.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getFansList", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onFansList(g.fromJson(jsonElement.toString(), FansNewInfo.class));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void setAttention(String userAttentionId) {
        Map<String, String> map = getParams();
        map.put("userAttentionId", userAttentionId);
        // The map goes straight into postCommon here instead of through getRequestBody, so this
        // uses a different postCommon overload from the payment posts.
        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttention", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Success carries no data, and the view is only told that the follow call
                        // succeeded.
                        ui.onSetAttentionSuccess();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    //更新粉丝和关注
    public void updateAttention() {
        // Fire-and-forget: the success, error and re-login callbacks are all empty, so nothing
        // reaches the view or the session whatever the server replies.
        transform(RetrofitTools.getInstance().getService().postCommon("app/updateAttention", getParams()))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                    }

                    @Override
                    public void _onError(String errorMsg) {

                    }

                    @Override
                    public void reLogin(String msg) {

                    }
                });
    }

}
