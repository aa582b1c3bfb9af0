/*
 * Feeds a follow feed: it lists suggested people, pages through articles from followed users, and
 * sends like and follow actions. Every request goes through transform and a DefaultSubscriber.
 * Success calls the matching AttentionView method, errors go to ui.fail, and reLogin shows a toast
 * before logging out. Only setLike posts an EventBus event. The page number is supplied by the
 * caller, since this presenter keeps no paging state.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AttentionView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AttentionPresenter extends BasePresenterCml<AttentionView> {
    public AttentionPresenter(AttentionView ui) {
        super(ui);
    }

    /**
     * Fetches app/getInterestingPerson and decodes the reply as List<InterestingPersonInfo>
     * through a TypeToken, so the element type survives erasure.
     */
    public void getInterestingPerson() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getInterestingPerson"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onInterestingPerson(g.fromJson(jsonElement.toString(), new TypeToken<List<InterestingPersonInfo>>() {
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
     * Sends the page number under the camel-case key currentPage, unlike the lowercase currentpage
     * in the comment list. The size is fixed at 10, so page 2 sends currentPage=2 and size=10.
     */
    public void getAttentionLiteratures(int currentPage) {
        Map<String, String> map = getParams();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getAttentionLiteratures", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The full AttentionListInfo page object goes to the view, not just its
                        // item list.
                        ui.onAttentionListInfo(g.fromJson(jsonElement.toString(), AttentionListInfo.class));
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
     * Posts likeLiteratureId to app/setLike.
     */
    public void setLike(String likeLiteratureId) {
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onSetLikeSuccess();
                        // This UpdateLikeList is built without an article id, whereas the detail
                        // presenter passes one. Subscribers therefore cannot tell from this event
                        // which article was liked.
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
     * Posts the target user id under userAttentionId. The success callback takes no data from the
     * reply.
     */
    public void setAttention(String userAttentionId) {
        Map<String, String> map = getParams();
        map.put("userAttentionId", userAttentionId);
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
}
