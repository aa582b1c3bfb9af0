/*
 * Presenter for a literature detail screen. It loads one item and its comments, and it sends the
 * user's like, collect, comment, comment-like and not-interested actions to the server. Each
 * public method builds its parameters, sends one request through transform with a
 * DefaultSubscriber, and reports the outcome to the LiteratureJCView passed to the constructor.
 * Some responses are parsed into bean classes; others are only signalled, and like and collect
 * successes also post an EventBus event. Every request handles errors the same way: errors go to
 * the view's fail, and reLogin shows a short toast and calls loginOut.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureJCInfo;
import com.obvolia.ifigure.bean.UpdateCollectList;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.LiteratureJCView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The class adds no fields of its own, so nothing here is kept between calls. The methods can be
 * called in any order, and each call starts its own independent request.
 */
public class LiteartureJCPresenter extends BasePresenterCml<LiteratureJCView> {
    public LiteartureJCPresenter(LiteratureJCView ui) {
        super(ui);
    }

    /**
     * Loads one literature item, sending its id under the key id next to whatever getParams
     * supplies.
     */
    public void getLiterature(String id) {
        Map<String, String> params = getParams();
        params.put("id", id);

        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiterature", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The response element is turned into a string and parsed as
                        // LiteratureJCInfo, so the view gets the parsed object and never the raw
                        // JSON.
                        ui.onLiteratureJC(g.fromJson(jsonElement.toString(), LiteratureJCInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        // A reLogin result never reaches the view. The message is shown as a short
                        // toast and UserInfoHelper.loginOut is called.
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Requests one page of comments with a fixed size of 10. For example, page 3 sends
     * literatureid, currentpage=3 and size=10. Nothing here remembers the page, so the caller must
     * track it.
     */
    public void getCommentList(String id, int page) {
        Map<String, String> params = getParams();
        params.put("literatureid", id);
        params.put("currentpage", String.valueOf(page));
        params.put("size", "10");

        transform(RetrofitTools.getInstance().getService().getCommon("app/getCommentList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onCommentList(g.fromJson(jsonElement.toString(), CommentListInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Likes a literature item by POST, with its id under likeLiteratureId.
     */
    public void setLike(String id) {
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", id);

        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The view is told first. Then an UpdateLikeList event is posted to other
                        // subscribers on the default EventBus. The response body is not read.
                        ui.onSetLikeSuccess();

                        //更新点赞标签
                        EventBus.getDefault().post(new UpdateLikeList());
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void commentLike(String id) {
        Map<String, String> params = getParams();
        // The liking user's id is read from UserInfoHelper when the request is built, not passed
        // in. The caller supplies only the comment id.
        params.put("likeUserId", UserInfoHelper.getInstance().getUserId());
        params.put("commentId", id);

        transform(RetrofitTools.getInstance().getService().getCommon("app/CommentLike", params))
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
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Collects a literature item, sending its id as literatureId.
     */
    public void setColllect(String id) {
        Map<String, String> params = getParams();
        params.put("literatureId", id);

        transform(RetrofitTools.getInstance().getService().getCommon("app/setCollect", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // On success the view is notified and an UpdateCollectList event is
                        // posted; the response content is ignored.
                        ui.onSetCollectSuccess();

                        //更新收藏标签
                        EventBus.getDefault().post(new UpdateCollectList());
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Builds the comment from its own HashMap instead of getParams, so none of getParams' entries
     * are put in this map. The map is wrapped by getRequestBody. parentId and id are optional, and
     * id is sent as commentRevertUserId.
     */
    public void addComment(String content, String parentId, String literatureId, String id) {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("commentContent", content);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out. With
        // parentId null and id "", the body holds only commentContent and literatureId.
        if (!TextUtils.isEmpty(parentId)) {
            paramsMap.put("commentParentId", parentId);
        }
        paramsMap.put("literatureId", literatureId);
        if (!TextUtils.isEmpty(id)) {
            paramsMap.put("commentRevertUserId", id);
        }

        transform(RetrofitTools.getInstance().getService().postCommon("app/addComment", getRequestBody(paramsMap)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The response is parsed as CommentInfo and passed to onAddCommentSuccess.
                        ui.onAddCommentSuccess(g.fromJson(jsonElement.toString(), CommentInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Marks the item as not interesting by POST. Success only calls onUninterestedLiterature; no
     * event is posted and no body is read.
     */
    public void uninterestedLiterature(String id) {
        Map<String, String> params = getParams();
        params.put("literatureId", id);

        transform(RetrofitTools.getInstance().getService().postCommon("app/uninterestedLiterature", params))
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
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
