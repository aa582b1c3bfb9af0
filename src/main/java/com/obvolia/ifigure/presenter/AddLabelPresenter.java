/*
 * Fetches the activity list from app/getActiviList and passes it to the view as a single
 * LabelListInfo object. Failures go to the view's fail, while a re-login signal toasts the message
 * and logs the user out locally.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LabelListInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddLabelView;

/**
 * Description: 添加标签
 */

public class AddLabelPresenter extends BasePresenterCml<AddLabelView> {
    public AddLabelPresenter(AddLabelView ui) {
        super(ui);
    }

    public void getActiviList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getActiviList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // The reply is read as one object, not a list, so its top-level JSON must
                        // match the shape of LabelListInfo.
                        ui.onActiviList(g.fromJson(data.toString(), LabelListInfo.class));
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
