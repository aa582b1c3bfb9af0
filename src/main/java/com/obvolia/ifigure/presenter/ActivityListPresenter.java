/*
 * Loads one page of activities from app/getLargeActivi, ten per page, and hands the parsed
 * ActivityListInfo to the view. Failures reach the view's fail, while a re-login signal only
 * toasts the message and logs the user out locally.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.ActivityListInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ActivityListView;

import java.util.Map;

/**
 * Description: 活动列表
 */

public class ActivityListPresenter extends BasePresenterCml<ActivityListView> {
    public ActivityListPresenter(ActivityListView ui) {
        super(ui);
    }

    //获取活动分页
    public void getLargeActivity(int page) {
        // Starts from the map getParams returns, then adds the paging fields; page is sent as text
        // exactly as given, so the caller decides whether counting starts at 0 or 1.
        Map<String, String> params = getParams();
        params.put("currentPage", String.valueOf(page));
        params.put("size", "10");
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getLargeActivi", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onGetLargeActivity(g.fromJson(data.toString(), ActivityListInfo.class));
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
