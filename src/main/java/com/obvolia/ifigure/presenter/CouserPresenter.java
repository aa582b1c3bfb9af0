/*
 * Loads the free course list and hands it to the view as a list of CourseInfo. Errors go to fail,
 * and reLogin shows the message as a toast and logs out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CourseInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.CouserView;

import java.util.List;

public class CouserPresenter extends BasePresenterCml<CouserView> {
    public CouserPresenter(CouserView ui) {
        super(ui);
    }

    /**
     * 获取免费课程列表
     */
    public void getCouserList() {
        // The isFree=true filter is written into the path string itself rather than passed through
        // a parameter map, and getParams is not used.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getVideoList?isFree=true"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // A TypeToken supplies the List<CourseInfo> type, so the answer must be a
                        // JSON array.
                        ui.onCouserList(g.fromJson(response.toString(), new TypeToken<List<CourseInfo>>() {}.getType()));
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
