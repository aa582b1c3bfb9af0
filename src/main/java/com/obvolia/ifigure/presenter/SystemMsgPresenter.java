/*
 * Loads one page of system messages for the SystemMsgView and marks system messages as read on the
 * server. getSystmeMsg sends the page number with a fixed size of ten, parses the result into a
 * SystemMsgInfo and hands it to the view. Its errors go to ui.fail, and reLogin shows a toast and
 * logs the user out. updateSysMessageStatus sends a request whose outcome is dropped, so the view
 * hears nothing back from it.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.SystemMsgInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.SystemMsgView;

import java.util.Map;

public class SystemMsgPresenter extends BasePresenterCml<SystemMsgView> {
    public SystemMsgPresenter(SystemMsgView ui) {
        super(ui);
    }

    //获取系统消息
    public void getSystmeMsg(int curPage){
        // curPage is turned into text by string concatenation, e.g. 3 becomes "3". There is no
        // range check, so 0 or a negative page goes to the server as is. The page size is always
        // "10".
        Map<String,String> params = getParams();
        params.put("currentPage",""+curPage);
        params.put("size","10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserSysMessage",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        SystemMsgInfo systemMsgInfo = g.fromJson(element.toString(),SystemMsgInfo.class);
                        ui.onSystemMsg(systemMsgInfo);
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

    //系统消息变已读
    public void updateSysMessageStatus() {
        // Uses the getCommon overload that takes no parameter map. Every callback below is empty,
        // so success, failure and reLogin are all ignored without a word to the view or the user.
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
