/*
 * Presenter for a literature ranking screen. It fetches one ranked list for a given type and lets
 * the user like an item from it. Both requests go through transform with a DefaultSubscriber and
 * report to the LiteratureRankView given to the constructor. They share the same error and reLogin
 * handling.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.LiteratureRankView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LiteratureRankPresenter extends BasePresenterCml<LiteratureRankView> {
    public LiteratureRankPresenter(LiteratureRankView ui) {
        super(ui);
    }

    /**
     * Always asks for page 1 with size 50, so there is no paging. Passing a type sends type,
     * currentPage=1 and size=50, and calling again reloads that same first page.
     */
    public void getLiteratureRank(String type) {
        Map<String, String> params = getParams();
        params.put("type", type);
        params.put("currentPage", "1");
        params.put("size", "50");

        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiteratureRank", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The response is parsed as LiteatureRankListInfo before the view sees it.
                        ui.onLiteratureRank(g.fromJson(jsonElement.toString(), LiteatureRankListInfo.class));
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
     * A like by POST with the item id under likeLiteratureId.
     */
    public void setLike(String id) {
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", id);

        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The view is notified first. Then an UpdateLikeList event is posted so
                        // other EventBus subscribers learn the like changed.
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
                        // reLogin shows the message as a short toast and calls loginOut; the view
                        // gets no callback.
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
