/*
 * Fetches one page of the popularity ranking and hands the parsed PopullarityInfo to a
 * PopularityView. Errors go to ui.fail, and reLogin toasts its message and then calls
 * UserInfoHelper.loginOut.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.PopullarityInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.PopularityView;

import java.util.Map;

public class PopularityPresenter extends BasePresenterCml<PopularityView> {
    public PopularityPresenter(PopularityView ui) {
        super(ui);
    }

    public void getPopularityRank(int currentPage) {
        // currentPage is sent as given and size is fixed at "10", so page 3 requests currentPage=3
        // and size=10. The reply is parsed as one object, not as a list.
        Map<String,String> map = getParams();
        map.put("currentPage",String.valueOf(currentPage));
        map.put("size","10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getPopularityRank", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {

                        ui.onPopularityRank(g.fromJson(data.toString(), PopullarityInfo.class));

                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String info) {
                        MyToastUtils.getInstance().toastShort(info);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
