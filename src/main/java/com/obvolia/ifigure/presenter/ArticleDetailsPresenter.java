/*
 * Drives an article detail screen by sending one request per user action and passing each result
 * to ArticleDetailsView. Every method takes the same path: it builds a parameter map, mostly from
 * getParams, passes the Retrofit call through transform, and subscribes a DefaultSubscriber. On
 * success, _onNext calls the matching view callback. _onError hands the message to ui.fail, and
 * reLogin shows the message as a short toast and then calls UserInfoHelper.loginOut. The like,
 * collect and delete methods also post an event on the default EventBus after telling the view.
 * The class declares no fields of its own, so its methods depend on no call order among
 * themselves.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.UpdateCollectList;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ArticleDetailsView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ArticleDetailsPresenter extends BasePresenterCml<ArticleDetailsView> {
    /**
     * Hands the view to the base presenter; the callbacks below reach it through the inherited ui
     * reference.
     */
    public ArticleDetailsPresenter(ArticleDetailsView ui) {
        super(ui);
    }

    /**
     * Loads one article by id with a GET to app/getLiterature. On success the reply's JSON text is
     * passed to fromJson with LiteratureZPInfo, and the result goes to onLiteratureZP.
     */
    public void getLiterature(String id) {
        Map<String, String> map = getParams();
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onLiteratureZP(g.fromJson(jsonElement.toString(), LiteratureZPInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    // Shows the server message as a short toast and then logs out. On this path
                    // ui.fail is not called, so the view gets no failure callback for the request.
                    @Override
                    public void reLogin(String message) {
                        MyToastUtils.getInstance().toastShort(message);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });

    }

    /**
     * Requests one page of comments for an article. The page number is sent as a decimal string
     * under the lowercase key currentpage, and the page size is fixed at 10. For example, page 3
     * sends currentpage=3 and size=10. This method does not decide whether the first page is 0 or
     * 1.
     */
    public void getCommentList(String literatureid, int currentpage) {
        Map<String, String> map = getParams();
        map.put("literatureid", literatureid);
        map.put("currentpage", String.valueOf(currentpage));
        map.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getCommentList", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The whole page object, not just its items, reaches onCommentList.
                        ui.onCommentList(g.fromJson(jsonElement.toString(), CommentListInfo.class));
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
     * likeLiteratureId is final because the anonymous subscriber reads it in _onNext, after this
     * method has returned.
     */
    public void setLike(final String likeLiteratureId) {
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The view is told first, and then an UpdateLikeList carrying this article
                        // id is posted. Nothing is posted on the error or reLogin paths.
                        ui.onSetLikeSuccess();
                        EventBus.getDefault().post(new UpdateLikeList(likeLiteratureId));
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
     * Posts the article id to app/uninterestedLiterature. The reply body is not read; success only
     * triggers onUninterestedLiterature.
     */
    public void uninterestedLiterature(String literatureId) {
        Map<String, String> map = getParams();
        map.put("literatureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/uninterestedLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onUninterestedLiterature();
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
     * Sends the current user id from UserInfoHelper as likeUserId, together with the comment id,
     * as a GET to app/CommentLike. Only success or failure matters; the reply content is ignored.
     */
    public void commentLike(String commentId) {
        Map<String, String> map = getParams();
        map.put("likeUserId", UserInfoHelper.getInstance().getUserId());
        map.put("commentId", commentId);
        transform(RetrofitTools.getInstance().getService().getCommon("app/CommentLike", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onCommentLikeSuccess();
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
     * Posts the target user id under userAttentionId to app/setAttention. Only the view is
     * notified and no event is posted.
     */
    public void setAttention(String attentionid) {
        Map<String, String> map = getParams();
        map.put("userAttentionId", attentionid);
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
     * Sends literatureId to app/setCollect through getCommon. On success the view is told and an
     * UpdateCollectList event is posted. That event carries no id, so subscribers cannot tell from
     * it which article changed.
     */
    public void setColllect(String literatureId) {
        Map<String, String> map = getParams();
        map.put("literatureId", literatureId);
        transform(RetrofitTools.getInstance().getService().getCommon("app/setCollect", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onSetCollectSuccess();
                        EventBus.getDefault().post(new UpdateCollectList());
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
     * Starts from a new HashMap rather than from getParams, and wraps it with getRequestBody
     * before calling postCommon. The other requests in this class pass the map itself.
     */
    public void addComment(String commentContent, String commentParentId,
                           String literature, String commentRevertUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("literatureId", literature);
        map.put("commentContent", commentContent);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out. With
        // both optional ids empty, the map holds only literatureId and commentContent.
        if (!TextUtils.isEmpty(commentParentId))
            map.put("commentParentId", commentParentId);
        if (!TextUtils.isEmpty(commentRevertUserId))
            map.put("commentRevertUserId", commentRevertUserId);

        transform(RetrofitTools.getInstance().getService().postCommon("app/addComment", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply is decoded as a CommentInfo and passed to onAddCommentSuccess.
                        ui.onAddCommentSuccess(g.fromJson(jsonElement.toString(), CommentInfo.class));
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
     * Posts the article id to app/delLiterature. On success the view is told first, and then an
     * UpdateUserInfo event is posted on the default EventBus.
     */
    public void delLitetature(String id) {
        Map<String, String> map = getParams();
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/delLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onDelLitetature();
                        EventBus.getDefault().post(new UpdateUserInfo());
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
     * fbMoney is sent as a decimal string. It must stay effectively final, because the subscriber
     * captures it.
     */
    public void addReward(String literatureId, int fbMoney) {
        Map<String, String> map = getParams();
        map.put("literatureId", literatureId);
        map.put("fbMoney", String.valueOf(fbMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/addReward", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The view receives the amount that was requested, not a figure read from
                        // the reply, so a request for 50 always reports 50.
                        ui.onAddReward(fbMoney);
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
     * Uses the getCommon overload that takes no parameters to call app/getUserMoney, and passes
     * the decoded MyWalletBean to onWalletData.
     */
    public void getWalletData() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserMoney"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onWalletData(g.fromJson(jsonElement.toString(), MyWalletBean.class));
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
