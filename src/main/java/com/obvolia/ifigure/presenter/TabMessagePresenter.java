/*
 * Fetches the message counts for the message tab and tells the server that comment, collect or
 * system messages have been read. getMessageNum reads the count reply into a TabMessageInfo for
 * the TabMessageView. Its errors go to ui.fail, and reLogin shows a toast and logs the user out.
 * Each of the three update methods calls one endpoint and discards every outcome, so the view is
 * never told about them. They share no state and can be called in any order.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.TabMessageInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.TabMessageView;

public class TabMessagePresenter extends BasePresenterCml<TabMessageView> {
    public TabMessagePresenter(TabMessageView ui) {
        super(ui);
    }

    public void getMessageNum() {
        // Uses the getCommon overload that takes no parameter map. The reply object goes to
        // onMessageNum as one TabMessageInfo.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserMessageCount"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        ui.onMessageNum(g.fromJson(element.toString(), TabMessageInfo.class));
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

    //评论消息变已读
    public void updateCommentStatus() {
        // The request is sent and not followed up. All three callbacks are empty, so a failed
        // update or a reLogin signal goes unnoticed here.
        transform(RetrofitTools.getInstance().getService().getCommon("app/updateCommentStatus"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                    }

                    @Override
                    public void _onError(String message) {
                    }
                    @Override
                    public void reLogin(String message) {
                    }
                });
    }

    //收藏消息变已读
    public void updateCollectStatus() {
        // Follows the same pattern as updateCommentStatus, for the collect-message endpoint.
        transform(RetrofitTools.getInstance().getService().getCommon("app/updateCollectStatus"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                    }

                    @Override
                    public void _onError(String message) {
                    }
                    @Override
                    public void reLogin(String message) {
                    }
                });
    }

    //系统消息变已读
    public void updateSysMessageStatus() {
        // Sends the same request as SystemMsgPresenter.updateSysMessageStatus, with its outcome
        // dropped the same way.
        transform(RetrofitTools.getInstance().getService().getCommon("app/updateSysMessageStatus"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                    }

                    @Override
                    public void _onError(String message) {
                    }
                    @Override
                    public void reLogin(String message) {
                    }
                });
    }

}
