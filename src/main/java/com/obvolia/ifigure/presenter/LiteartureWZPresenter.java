/*
 * Presenter for a literature detail screen whose item is parsed as LiteratureWZInfo. It fetches
 * the item and its paged comments, and it sends like, collect, comment, comment-like and
 * not-interested requests. Each method fills a parameter map, runs one request through transform,
 * and answers the LiteratureWZView given to the constructor from a DefaultSubscriber. Like and
 * collect successes also notify other screens through EventBus. All requests route errors to fail,
 * and the reLogin path toasts the message and calls loginOut.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureWZInfo;
import com.obvolia.ifigure.bean.UpdateCollectList;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.LiteratureWZView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * No fields are declared here, so the calls share no state of their own and may run in any order
 * or overlap.
 */
public class LiteartureWZPresenter extends BasePresenterCml<LiteratureWZView> {
    public LiteartureWZPresenter(LiteratureWZView ui) {
        super(ui);
    }

    /**
     * Fetches a single item by id; the id is added to the map returned by getParams.
     */
    public void getLiterature(String id) {
        Map<String, String> params = getParams();
        params.put("id", id);

        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiterature", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The response element is serialized back to a string and parsed into
                        // LiteratureWZInfo before onLiteratureWZ receives it.
                        ui.onLiteratureWZ(g.fromJson(jsonElement.toString(), LiteratureWZInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        // On reLogin the view is not called at all. The message appears as a short
                        // toast and UserInfoHelper.loginOut runs.
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Comment pages are always 10 long. Calling with page 1 sends literatureid, currentpage=1 and
     * size=10. The page counter belongs to the caller.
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
     * Sends a like for the item by POST under likeLiteratureId.
     */
    public void setLike(String id) {
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", id);

        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // onSetLikeSuccess runs before an UpdateLikeList event goes out on the
                        // default EventBus, and the response content is not used.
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
        // The id of the user doing the like comes from UserInfoHelper at request time. Only the
        // comment id is a parameter.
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
     * Collects the item, with its id under literatureId.
     */
    public void setColllect(String id) {
        Map<String, String> params = getParams();
        params.put("literatureId", id);

        transform(RetrofitTools.getInstance().getService().getCommon("app/setCollect", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // After onSetCollectSuccess, an UpdateCollectList event is posted; nothing
                        // from the response is read.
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
     * Unlike the other methods, this one starts from a fresh HashMap rather than getParams. It
     * sends the map as a request body through getRequestBody. content and literatureId are always
     * put; parentId and id only when non-empty.
     */
    public void addComment(String content, String parentId, String literatureId, String id) {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("commentContent", content);
        // isEmpty covers null and "" alike. For example, a top-level comment passing null for both
        // parentId and id sends only commentContent and literatureId.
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
                        // The server's reply is parsed as CommentInfo and given to
                        // onAddCommentSuccess.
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
     * Posts a not-interested mark for the item. Success only calls onUninterestedLiterature,
     * without an event or any parsing.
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
