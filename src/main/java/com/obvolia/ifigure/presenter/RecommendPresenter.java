/*
 * Drives the recommend screen: it fetches banner ads, the recommend block, the article list and
 * the recommend list, and posts likes, with each result going to a RecommendView. The three
 * list-shaped fetches parse a JSON array into a typed List through a TypeToken, because a plain
 * List class would lose the element type. Every call runs through the inherited transform and a
 * DefaultSubscriber. Errors go to ui.fail, and reLogin toasts its message and then calls
 * UserInfoHelper.loginOut. The four fetches share no state here and report to separate view
 * methods, so they can be called in any order.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.RecommendView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecommendPresenter extends BasePresenterCml<RecommendView> {
    public RecommendPresenter(RecommendView ui) {
        super(ui);
    }

    /**
     * 获取轮播图数据
     */
    public void getBannerData() {
        // The query string is written into the path itself, so no params map is built; the reply
        // is parsed as a list of BannerInfo.
        transform(RetrofitTools.getInstance().getService().getCommon("app/queryAdvertising?position=1"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        List<BannerInfo> infos = g.fromJson(data.toString(), new TypeToken<List<BannerInfo>>() {
                        }.getType());
                        ui.onBannerData(infos);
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

    public void queryRecommend() {
        // As with the banner call, placeId is fixed in the path. The resulting QueryRecommendInfo
        // list goes to onQueryRecommend, which is kept separate from onRecommendList below even
        // though both use the same bean type.
        transform(RetrofitTools.getInstance().getService().getCommon("app/queryRecommend?placeId=111"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        List<QueryRecommendInfo> infos = g.fromJson(data.toString(), new TypeToken<List<QueryRecommendInfo>>() {
                        }.getType());
                        ui.onQueryRecommend(infos);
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
     * 获取文章列表
     */
    public void getArticleList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getArticleList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {

                        // The TypeToken carries List<ArticleInfo> so Gson builds ArticleInfo
                        // elements; an empty JSON array reaches onArticleList as an empty list.
                        List<ArticleInfo> infos = g.fromJson(data.toString(), new TypeToken<List<ArticleInfo>>() {
                        }.getType());
                        ui.onArticleList(infos);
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
     * 获取推荐列表
     */
    public void getRecommendList() {
        // Same endpoint and parsing as in NewRecommendPresenter, delivered to this view's
        // onRecommendList.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getRecommendList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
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
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    public void setLike(String literatureId) {
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", literatureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike",
                map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The response body is ignored: the view is notified first, then an
                        // UpdateLikeList is posted on the default EventBus.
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
}
