/*
 * Loads the user's blacklist and hands it to the view as a list of BlackInfo. Errors reach the
 * view's fail, and reLogin shows the message as a toast and logs out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BlackInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.BlackListView;

import java.util.List;

public class BlackListPresenter extends BasePresenterCml<BlackListView> {
    public BlackListPresenter(BlackListView ui) {
        super(ui);
    }

    /**
     * 获取黑名单列表
     *
     */
    public void getBlackList() {
        // The request takes no parameters, not even the base map from getParams.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getBlackList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // A TypeToken carries the full List<BlackInfo> type into fromJson, because
                        // a plain class literal would lose the element type to erasure. This means
                        // the response must be a JSON array.
                        ui.onBlackList(g.fromJson(response.toString(), new TypeToken<List<BlackInfo>>() {}.getType()));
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
