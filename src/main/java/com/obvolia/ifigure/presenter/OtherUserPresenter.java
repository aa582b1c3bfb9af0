/*
 * Loads another user's profile and published literature and performs like, block, unblock and
 * follow actions against that user, reporting to an OtherUserView. Each method adds its keys to
 * the base getParams map, runs the service call through the inherited transform and subscribes a
 * DefaultSubscriber. Success calls a view method specific to that action. Errors go to ui.fail,
 * and reLogin toasts its message and calls UserInfoHelper.loginOut. Only setLike also broadcasts,
 * posting an UpdateLikeList on EventBus after notifying the view.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.OtherUserView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OtherUserPresenter extends BasePresenterCml<OtherUserView> {

    public OtherUserPresenter(OtherUserView ui) {
        super(ui);
    }

    public void getUserInfo(String userId) {
        Map<String, String> map = getParams();
        map.put("userId", userId);
        // GET with the single userId parameter; the reply is one JSON object, parsed into
        // UserInfo.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserInfoByUserId",map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onUserInfoSuccess(g.fromJson(data.toString(), UserInfo.class));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void getUserLiterature(String userId, int currentPage) {
        // Paged fetch: currentPage is passed through as given, while size is always "10" and type
        // always "1". For example, currentPage 2 sends userId, currentPage=2, size=10 and type=1.
        Map<String, String> map = getParams();
        map.put("userId", userId);
        map.put("currentPage", String.valueOf(currentPage));
        map.put("size", "10");
        map.put("type", "1");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The whole page reply is parsed into one UserLiteratureInfo object rather
                        // than a list, and the view receives that object.
                        ui.onUserLiteratureSuccess(g.fromJson(data.toString(), UserLiteratureInfo.class));

                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void setLike(String literatureId) {
        // Same like request as in the recommend presenters: likeLiteratureId goes to app/setLike,
        // then onSetLikeSuccess runs, followed by an UpdateLikeList post on the default EventBus.
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        UpdateLikeList dat = new UpdateLikeList();
                        ui.onSetLikeSuccess();
                        EventBus.getDefault().post(dat);
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void pullBlackUserbyUserId(String userId) {
        // Posts userId to app/pullBlackUserByUserId. cancelBlackUserbyUserId below sends the same
        // key to the matching cancel endpoint, and each method has its own success callback.
        Map<String, String> map = getParams();
        map.put("userId", userId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/pullBlackUserByUserId",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onPullBlackSuccess();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void cancelBlackUserbyUserId(String userId) {
        Map<String, String> map = getParams();
        map.put("userId", userId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/cancelBlackUserByUserId",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onCancelBlackSuccess();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void setAttention(String literatureId) {
        // The argument is sent under userAttentionId even though the parameter is named
        // literatureId.
        Map<String, String> map = getParams();
        map.put("userAttentionId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttention",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {

                        ui.onSetAttentionSuccess();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
