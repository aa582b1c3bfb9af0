/*
 * Drives a tag detail page: it records a visit to a topic, loads the tag's detail and its paged
 * content square, likes a work, and follows or unfollows the tag. Each call starts from
 * getParams(), sends a GET or POST to its own endpoint, and answers through the view. Errors go to
 * fail, and a re-login signal toasts the message and logs the user out. Writes that change shared
 * state also post an EventBus event: UpdateLikeList after a like, and
 * UpdateChangeAttentionLabelInfo after a follow or unfollow. Other subscribers can then refresh
 * without holding a reference to this presenter.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CreativePlazaInfo;
import com.obvolia.ifigure.bean.LabelDetails0Info;
import com.obvolia.ifigure.bean.LabelDetails1Info;
import com.obvolia.ifigure.bean.LabelDetails2Info;
import com.obvolia.ifigure.bean.UpdateChangeAttentionLabelInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.LabelDetailsView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LabelDetailsPresenter extends BasePresenterCml<LabelDetailsView> {

    public LabelDetailsPresenter(LabelDetailsView view) {
        super(view);
    }

    //增加话题访问量
    public void addTalkBrowse(String id, String type) {
        Map<String, String> map = getParams();
        map.put("id", id);
        map.put("type", type);
        transform(RetrofitTools.getInstance().getService().postCommon("app/addTalkBrowse", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    // Success is silent because onNext does nothing, while a failure is still
                    // passed to fail.
                    @Override
                    public void _onNext(JsonElement jsonElement) {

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

    //标签详情
    public void getLabelDetail(String tagId, String tagType) {
        Map<String, String> map = getParams();
        map.put("tagId", tagId);
        map.put("tagType", tagType);
        // tagType is both a request parameter and, below, the selector for the bean that the reply
        // is parsed into.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getActiviDetail", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // tagType picks the response shape: "0" gives LabelDetails0Info, "1" gives
                        // LabelDetails1Info and "2" gives LabelDetails2Info. Any other value
                        // matches no case, and the reply is dropped with no view callback. The
                        // string is the method argument captured by this anonymous class.
                        switch (tagType) {
                            case "0":
                                ui.onLabelDeails0(g.fromJson(jsonElement.toString(), LabelDetails0Info.class));
                                break;
                            case "1":
                                ui.onLabelDeails1(g.fromJson(jsonElement.toString(), LabelDetails1Info.class));
                                break;
                            case "2":
                                ui.onLabelDeails2(g.fromJson(jsonElement.toString(), LabelDetails2Info.class));
                                break;
                        }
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

    //标签广场
    public void getCreativePlaza(String tagId, String tagType, int currentPage, String orderType) {
        Map<String, String> map = getParams();
        // The same tag is sent under different keys than in getLabelDetail: tagId goes out as "id"
        // and tagType as "type".
        map.put("id", tagId);
        map.put("currentPage", String.valueOf(currentPage));
        // Pages hold 10 items, and orderType is passed through unchanged.
        map.put("size", "10");
        map.put("type", tagType);
        map.put("orderType", orderType);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getV2CreativePlaza", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onCreativePlaza(g.fromJson(jsonElement.toString(), CreativePlazaInfo.class));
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

    //点赞
    public void setLike(String likeLiteratureId) {
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", likeLiteratureId);
        // The liked work's id is the only added field, and the map goes to the postCommon overload
        // that takes the map itself.
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The view is told first, and then UpdateLikeList goes out on the default
                        // EventBus for any other registered subscribers.
                        ui.onSetLikeSuccess();
                        EventBus.getDefault().post(new UpdateLikeList());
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

    //关注标签
    public void setAttentionTag(String tagId, String tagType) {
        Map<String, String> map = getParams();
        map.put("tagId", tagId);
        map.put("tagType", tagType);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttentionTag", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Here the event is posted before the view callback, the reverse of
                        // setLike. Subscribers on the default bus that run in the posting thread
                        // therefore finish before onAttentionTag is called.
                        EventBus.getDefault().post(new UpdateChangeAttentionLabelInfo());
                        ui.onAttentionTag();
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

    //取消关注标签
    public void cancelAttentionTag(String tagId) {
        // Unfollowing sends only tagId, with no tagType, unlike setAttentionTag.
        Map<String, String> map = getParams();
        map.put("tagId", tagId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/cancelAttentionTag", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Follow and unfollow post the same UpdateChangeAttentionLabelInfo event,
                        // so subscribers learn only that tag follows changed, not in which
                        // direction.
                        EventBus.getDefault().post(new UpdateChangeAttentionLabelInfo());
                        ui.onCancelAttentionTag();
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

}
