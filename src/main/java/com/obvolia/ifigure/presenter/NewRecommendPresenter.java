/*
 * Sends the recommendation screen's server requests (recommend list, like, follow, comment, wallet
 * balance, reward, delete and hide) and hands each parsed result to the NewRecommendView. Every
 * method builds its parameters and passes the service call through the inherited transform. It
 * then subscribes a DefaultSubscriber whose _onNext, _onError and reLogin overrides route the
 * outcome. Errors always go to ui.fail with the message. reLogin always shows its text as a short
 * toast and then calls UserInfoHelper.loginOut. Like and delete also post an EventBus event after
 * telling the view, so registered subscribers of that event type hear of it as well.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.NewRecommendView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewRecommendPresenter extends BasePresenterCml<NewRecommendView> {

    public NewRecommendPresenter(NewRecommendView ui) {
        super(ui);
    }

    /**
     * 获取推荐列表
     */
    public void getRecommendList() {
        // GET with no parameters; the reply is parsed as a List of QueryRecommendInfo, so it has
        // to be a JSON array.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getRecommendList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<QueryRecommendInfo> type at runtime, which Gson needs to build
                        // typed elements instead of generic maps; an empty JSON array gives the
                        // view an empty list.
                        List<QueryRecommendInfo> infos = g.fromJson(data.toString(), new TypeToken<List<QueryRecommendInfo>>() {
                        }.getType());
                        ui.onRecommendList(infos);
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        // The message is shown first and the logout comes second, so the toast is
                        // already queued when UserInfoHelper.loginOut runs.
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void setLike(String literatureId) {
        // The literature id is added under the key likeLiteratureId to the map from the base
        // getParams and posted to app/setLike.
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The response body is never read. The view is told first, then an
                        // UpdateLikeList is posted on the default EventBus so that every
                        // subscriber registered for that type receives it.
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

    /**
     * 关注
     *
     * @param literatureId
     */
    public void setAttention(String literatureId) {
        // The argument goes out under the key userAttentionId, whatever its parameter name says,
        // and a success only calls onSetAttentionSuccess.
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

    /**
     * @param str          评论内容
     * @param id           父评论id
     * @param lierterId    文章id
     * @param revertUserId 回复用户id
     */
    public void addComment(final String str, String id, String lierterId, String revertUserId) {
        // Unlike the other calls, this builds its own Object-valued HashMap instead of starting
        // from getParams, and sends it through getRequestBody rather than as a plain map.
        Map<String, Object> map = new HashMap<>();
        map.put("literatureId", lierterId);
        map.put("commentContent", str);
        // TextUtils.isEmpty is true for both null and "", so a missing parent id or reply user
        // leaves that key out entirely; for example, id "42" with revertUserId null sends only
        // literatureId, commentContent and commentParentId.
        if (!TextUtils.isEmpty(id))
            map.put("commentParentId", id);
        if (!TextUtils.isEmpty(revertUserId))
            map.put("commentRevertUserId", revertUserId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/addComment", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {

                        // The reply is parsed into a CommentInfo and passed on, so the view
                        // receives the created comment object rather than a bare success signal.
                        ui.onAddCommentSuccess(g.fromJson(data.toString(), CommentInfo.class));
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

    public void getWalletData() {
        // GET on app/getUserMoney with no parameters; the reply is parsed as a single MyWalletBean
        // object.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserMoney"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onWalletData(g.fromJson(data.toString(), MyWalletBean.class));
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

    public void addReward(String literatureId, final int addMoney) {
        // addMoney is final so the anonymous subscriber can read it. It is sent as the string
        // fbMoney, so 5 becomes "5". The same int is handed back to onAddReward; the amount is not
        // read from the response.
        Map<String, String> map = getParams();
        map.put("literatureId", literatureId);
        map.put("fbMoney", String.valueOf(addMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/addReward", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onAddReward(addMoney);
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

    public void delLitetature(String id) {
        Map<String, String> map = getParams();
        // Here the literature id is sent under the bare key id, while the other literature calls
        // use literatureId.
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/delLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {

                    @Override
                    public void _onNext(JsonElement data) {
                        // After the view's onDelLitetature runs, an UpdateUserInfo event is posted
                        // on the default EventBus; the response body is ignored.
                        UpdateUserInfo dat = new UpdateUserInfo();
                        ui.onDelLitetature();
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

    public void uninterestedLiterature(String id) {
        Map<String, String> map = getParams();
        // Posts the id as literatureId to app/uninterestedLiterature; on success only the view
        // callback runs and no event is posted.
        map.put("literatureId", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/uninterestedLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {

                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onUninterestedLiterature();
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
