/*
 * Backs the attention feed for NewAttentionView. It reads follow state and followed tags, and
 * loads literature either as the initial system list or page by page. It also acts on items:
 * liking, following a user, commenting, rewarding, deleting, and marking as uninteresting. Every
 * method issues one request through RetrofitTools and the inherited transform and, on success,
 * calls a single view callback, sometimes after parsing the JSON. setLike and delLitetature also
 * post an EventBus event after notifying the view. Both list loaders feed the same
 * onAttentionListInfo callback. Errors reach ui.fail, and re-login shows a toast and logs out.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.NewAttentionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewAttentionPresenter extends BasePresenterCml<NewAttentionView> {

    public NewAttentionPresenter(NewAttentionView ui) {
        super(ui);
    }

    // 获取关注状态
    public void getAttentionState() {
        // The endpoint is passed inline rather than through a url variable, and no parameters are
        // sent.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getAttentionState"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The state is read as a bare JSON string and passed on unchanged; its
                        // values are not interpreted here.
                        String rs = g.fromJson(json.toString(), String.class);
                        ui.onAttentionState(rs);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 我的关注标签
    public void getAttentionTag() {
        String url = "app/getUserAttentionTagList";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // Same request and parsing as MyLabelPresenter.getAttentionTag; the
                        // TypeToken keeps LabelBean as the element type.
                        List<LabelBean> list = g.fromJson(json.toString(), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        ui.onAttentionTag(list);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });

    }

    /**
     * 获取系统初次分配的文献列表
     */
    public void getInitAttentionLiteratureList() {
        String url = "app/getInitAttentionLiteratureList";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // This endpoint returns a plain array with no paging data, unlike
                        // getAttentionLiteratures.
                        List<QueryRecommendInfo> list = g.fromJson(json.toString(), new TypeToken<List<QueryRecommendInfo>>() {
                        }.getType());
                        // The array is wrapped in an AttentionListInfo with total set to its size,
                        // so the view gets the same type as from the paged call; for 7 items,
                        // total becomes 7 and the list holds all 7.
                        AttentionListInfo listInfo = new AttentionListInfo();
                        listInfo.setTotal(list.size());
                        listInfo.setList(list);
                        ui.onAttentionListInfo(listInfo);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * 获取当前关注的所有标签下的文献
     *
     * @param currentpage 当前页
     */
    public void getAttentionLiteratures(int currentpage) {
        String url = "app/getAttentionLiteratures";
        Map<String, String> params = getParams();
        // currentPage is sent as decimal text; this method does not fix which number is the first
        // page, so callers must follow the server's numbering.
        params.put("currentPage", String.valueOf(currentpage));
        // Fixed at 10, so page 3 covers records 21 to 30 when pages count from 1.
        params.put("size", "10"); // 每一页的记录数
        transform(RetrofitTools.getInstance().getService().getCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // Here the server sends the paging wrapper itself, so it is read directly
                        // as AttentionListInfo.
                        AttentionListInfo list = g.fromJson(json.toString(), AttentionListInfo.class);
                        ui.onAttentionListInfo(list);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });

    }

    // 点赞
    public void setLike(String likeLiteratureId) {
        String url = "app/setLike";
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The response body is ignored; any successful reply counts as a like.
                        ui.onSetLikeSuccess();
                        // 刷新个人点赞列表
                        EventBus.getDefault().post(new UpdateLikeList());
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * 关注用户
     *
     * @param userAttentionId 关注的用户ID
     */
    public void setAttention(String userAttentionId) {
        String url = "app/setAttention";
        Map<String, String> params = getParams();
        params.put("userAttentionId", userAttentionId);
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // As with setLike, only success matters, but no event is posted, so
                        // listeners are not told of the new follow.
                        ui.onSetAttentionSuccess();
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });

    }

    public void addComment(String content, String parentId, String literatureId, String revertUserId) {
        String url = "app/addComment";
        // Unlike the other actions, the parameters go into a fresh HashMap<String, Object> and are
        // sent through getRequestBody instead of the getParams map.
        Map<String, Object> params = new HashMap<>();
        params.put("literatureId", literatureId);//文献id
        params.put("commentContent", content);
        // The parent comment id is sent only when it is non-empty; null or "" leaves the key out
        // of the body entirely.
        if (!TextUtils.isEmpty(parentId))
            params.put("commentParentId", parentId);//评论id
        // The reply target follows the same rule independently of parentId, so a body may carry
        // either, both, or neither.
        if (!TextUtils.isEmpty(revertUserId))
            params.put("commentRevertUserId", revertUserId);//回复用户id
        // The map is turned into a request body by getRequestBody and posted, rather than being
        // passed as a plain string map.
        transform(RetrofitTools.getInstance().getService().postCommon(url, getRequestBody(params)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The reply is read as one CommentInfo and handed over whole.
                        CommentInfo bean = g.fromJson(json.toString(), CommentInfo.class);
                        ui.onAddCommentSuccess(bean);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 获取当前用户的钱包信息
    public void getWalletData() {
        // Same endpoint and parsing as MyWalletPresenter.getWalletData, with results going to this
        // view's onWalletData.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserMoney"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        MyWalletBean bean = g.fromJson(json.toString(), MyWalletBean.class);
                        ui.onWalletData(bean);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * 给文献打赏
     */
    public void addReward(String literatureId, final int fbMoney) {
        String url = "app/addReward";
        // fbMoney is an int, so only whole amounts can be sent.
        Map<String, String> params = getParams();
        params.put("literatureId", literatureId);
        // fbMoney goes as decimal text and is also captured as final, so onAddReward gets the
        // amount that was sent, for example 5, without reading the response.
        params.put("fbMoney", String.valueOf(fbMoney));
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        ui.onAddReward(fbMoney);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 删除自己上传过的文档
    public void delLitetature(String id) {
        String url = "app/delLiterature";
        Map<String, String> params = getParams();
        // The document is identified only by its id under the key id.
        params.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The view is told before the UpdateUserInfo event is posted; the response
                        // body is not read.
                        ui.onDelLitetature();
                        // 刷新个人信息里面的文档
                        EventBus.getDefault().post(new UpdateUserInfo());
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 标记对该文献不感兴趣
    public void uninterestedLiterature(String literatureId) {
        String url = "app/uninterestedLiterature";
        Map<String, String> params = getParams();
        // One item is marked by literatureId; this method does not change any list, which is left
        // to the view's callback.
        params.put("literatureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // On success only the view call happens; nothing is parsed and no event is
                        // posted.
                        ui.onUninterestedLiterature();
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });

    }

}
