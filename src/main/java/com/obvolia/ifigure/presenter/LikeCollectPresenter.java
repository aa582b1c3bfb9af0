/*
 * Serves a likes-and-collections message list. getLikeCollect pages through the user's collect
 * entries ten at a time and hands each parsed LikeCollectInfo page to the view.
 * updateCollectStatus sends a bare status update, calling the getCommon overload that takes only a
 * path, so no getParams() map is passed with it.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LikeCollectInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.LikeCollectMsgView;

import java.util.Map;

public class LikeCollectPresenter extends BasePresenterCml<LikeCollectMsgView> {

    public LikeCollectPresenter(LikeCollectMsgView view) {
        super(view);
    }

    public void getLikeCollect(int currentPage) {
        Map<String, String> map = getParams();
        // currentPage is sent as text, so page 1 goes out as "1", alongside a fixed size of "10".
        map.put("currentPage", currentPage + "");
        map.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserCollect", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onLikeCollect(g.fromJson(jsonElement.toString(), LikeCollectInfo.class));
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

    //更新收藏状态
    public void updateCollectStatus() {
        // Fire-and-forget: all three callbacks are empty, so neither a failure nor a re-login
        // signal reaches the view or logs the user out.
        transform(RetrofitTools.getInstance().getService().getCommon("app/updateCollectStatus"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                    }

                    @Override
                    public void _onError(String errorMsg) {

                    }

                    @Override
                    public void reLogin(String msg) {

                    }
                });
    }
}
