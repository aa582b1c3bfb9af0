/*
 * Drives the discover tab. It fetches banners, ads, recommended tags, interesting people, a
 * literature ranking and the newest literature. It also sends user actions: likes, follows,
 * comments, rewards, deletes and "not interested" marks. Each method makes one request through
 * RetrofitTools and subscribes with a DefaultSubscriber; on success it reads the JSON into a bean
 * or a list and calls the matching TabFindView callback. Failures go to ui.fail, and reLogin shows
 * a toast and logs the user out. Likes and deletes also post an EventBus event after telling the
 * view, so subscribers elsewhere hear of the change.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.TabFindBannerInfo;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.TabFindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TabFindPresenter extends BasePresenterCml<TabFindView> {
    public TabFindPresenter(TabFindView ui) {
        super(ui);
    }

    /**
     * @description 获取有趣的人
     */
    public void getInterestingPerson() {
        // Sends no parameter map. The reply is read as a List<InterestingPersonInfo> through a
        // TypeToken, since a raw List type would lose the element type.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getInterestingPerson"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onInterestingPerson(g.fromJson(element.toString(),new TypeToken<List<InterestingPersonInfo>>(){}.getType()));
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
     * @description 获取文学风云榜
     */
    public void getLiteratureRank(String type) {
        // Always asks for page 1 with size 10, so only the first ten entries of the chosen type
        // reach the view. type is passed through unchecked.
        Map<String, String> params = getParams();
        params.put("type", type);
        params.put("currentPage", "1");
        params.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiteratureRank", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onLiteratureRank(g.fromJson(element.toString(), LiteatureRankListInfo.class));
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
     * @description 获取发现页轮播图
     */
    public void getFindBanner() {
        // The banner reply is read as a list of TabFindBannerInfo and handed over whole, with no
        // filtering or empty check here.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getFindBanner"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onFindBanner(g.fromJson(element.toString(), new TypeToken<List<TabFindBannerInfo>>() {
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
     * @description 广告位
     */
    public void getBannerData() {
        // The ad position is fixed in the path's query string as position=1, not in a parameter
        // map, so this method can't ask for another position without changing the path.
        transform(RetrofitTools.getInstance().getService().getCommon("app/queryAdvertising?position=1"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onBannerData(g.fromJson(element.toString(), new TypeToken<List<BannerInfo>>() {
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
     * @description 获取推荐标签
     */
    public void getRecommendTagList() {
        // Recommended tags use page 1 with a size of 12, unlike the 10 used elsewhere in this
        // class. The reply is one TabFindRecommendLabelInfo object.
        Map<String, String> params = getParams();
        params.put("currentPage", "1");
        params.put("size", "12");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getRecommendTagList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onRecommendTag(g.fromJson(element.toString(), TabFindRecommendLabelInfo.class));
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
     * @description 最新文学
     */
    public void getNewLiteratureList(int curPage) {
        // This call is paged. curPage goes out through String.valueOf, e.g. 2 becomes "2", with
        // ten items per page. Each page is read into an AttentionListInfo for onLiteraturerList;
        // whether a page is added to the list or replaces it is up to the view.
        Map<String, String> params = getParams();
        params.put("currentPage", String.valueOf(curPage));
        params.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getNewLiteratureList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onLiteraturerList(g.fromJson(element.toString(), AttentionListInfo.class));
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
     * @description 点赞
     */
    public void setLike(String likeLiteratureId) {
        // Posts the id of the literature to like under "likeLiteratureId". The response body is
        // not read.
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onSetLikeSuccess();
                        // The view is told first. Then an UpdateLikeList event is posted on the
                        // default EventBus, so any subscribers registered elsewhere can update
                        // their like state.
                        EventBus.getDefault().post(new UpdateLikeList());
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
     * @description 关注
     */
    public void setAttention(String userAttentionId) {
        // Follows the user whose id is sent as "userAttentionId". Only success is reported, with
        // no data.
        Map<String, String> params = getParams();
        params.put("userAttentionId", userAttentionId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttention", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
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
     * @description 发布评论
     */
    public void addComment(String commentContent, String commentParentId, String literatureId, String commentRevertUserId) {
        // The comment is sent as a request body built from a HashMap<String,Object> through
        // getRequestBody, not as the string parameter map the other posts in this class use.
        HashMap<String, Object> map = new HashMap<>();
        map.put("literatureId", literatureId);
        map.put("commentContent", commentContent);
        // The parent id and the reply-to user id are added only when non-empty. TextUtils.isEmpty
        // treats null and "" alike, so passing either for both sends just literatureId and
        // commentContent.
        if (!TextUtils.isEmpty(commentParentId)) {
            map.put("commentParentId", commentParentId);
        }
        if (!TextUtils.isEmpty(commentRevertUserId)) {
            map.put("commentRevertUserId", commentRevertUserId);
        }
        transform(RetrofitTools.getInstance().getService().postCommon("app/addComment", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The server's reply is read as a CommentInfo and passed to the view, so
                        // the new comment can be shown as the server returned it.
                        ui.onAddCommentSuccess(g.fromJson(element.toString(), CommentInfo.class));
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
     * @description 查看用户的钱包数据
     */
    public void getWalletData() {
        // Reads the user's money data from app/getUserMoney with no parameters and passes it on as
        // a MyWalletBean.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserMoney"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onWalletData(g.fromJson(element.toString(), MyWalletBean.class));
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
     * @description 打赏
     */
    public void addReward(String literatureId, int fMoney) {
        // The amount is sent under the key "fbMoney" as decimal text, e.g. 50 becomes "50". Zero
        // or negative amounts are not checked here.
        Map<String, String> params = getParams();
        params.put("literatureId", literatureId);
        params.put("fbMoney", String.valueOf(fMoney));
        transform(RetrofitTools.getInstance().getService().postCommon("app/addReward", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The subscriber captures fMoney, so the view learns which amount
                        // succeeded without reading the response.
                        ui.onAddReward(fMoney);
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

    //删除文学
    public void delLitetature(String literatureId) {
        // The literature id is sent under the plain key "id" here, while the other literature
        // calls in this class use "literatureId".
        Map<String, String> params = getParams();
        params.put("id", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/delLiterature", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onDelLitetature();
                        // After the view reacts, an UpdateUserInfo event is posted on the default
                        // EventBus for any subscribers elsewhere.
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

    //不感兴趣
    public void uninterestedLiterature(String literatureId) {
        // Marks the literature as not of interest. The response body is ignored; only
        // onUninterestedLiterature is called.
        Map<String, String> params = getParams();
        params.put("literatureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/uninterestedLiterature", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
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
}
