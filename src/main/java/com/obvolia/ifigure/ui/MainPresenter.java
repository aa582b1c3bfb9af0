/*
 * Fetches app version info for a given channel and hands the parsed result to the MainView. The
 * request goes through transform on the shared Retrofit service, and the subscriber sends success,
 * error and re-login outcomes back to the view or to the user session.
 */
package com.obvolia.ifigure.ui;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AppVersionBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.MainView;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenterCml<MainView> {

    public MainPresenter(MainView ui) {
        super(ui);
    }


    public void getAppVersion(String channelType){
        Map<String, String> map = new HashMap<>();
        map.put("channelType",channelType);
        // Calls the "app/getApKInfo" endpoint with channelType as its only parameter; the reply
        // arrives as raw JSON and is parsed into AppVersionBean before the view sees it.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getApKInfo",map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement bean) {
                AppVersionBean appVersionBean = g.fromJson(bean.toString(), AppVersionBean.class);
                ui.onAppVersion(appVersionBean);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }

            @Override
            public void reLogin(String msg) {
                MyToastUtils.getInstance().toastShort(msg);
                UserInfoHelper.getInstance().loginOut();
            }

        });
    }

}
