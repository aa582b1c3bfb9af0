/*
 * Loads a single bill's details with a GET to app/getBillDetail and passes the decoded
 * BillDetailsBean to BillDeailsView. Errors go to ui.fail, and a reLogin reply shows a toast
 * before logging out through UserInfoHelper.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BillDetailsBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.BillDeailsView;

import java.util.Map;

public class BillDeailsPresenter extends BasePresenterCml<BillDeailsView> {
    public BillDeailsPresenter(BillDeailsView ui) {
        super(ui);
    }

    /**
     * Both billId and type are sent unchanged as strings on top of the getParams map. Their
     * allowed values are not checked here.
     */
    public void getBillDetail(String billId, String type) {
        Map<String, String> params = getParams();
        params.put("billId", billId);
        params.put("type", type);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getBillDetail", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onBillDetail(g.fromJson(jsonElement.toString(), BillDetailsBean.class));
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
}
