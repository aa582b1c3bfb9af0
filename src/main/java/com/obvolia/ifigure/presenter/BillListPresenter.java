/*
 * Fetches one page of bill records for a given type and hands the parsed BillListBean to the view.
 * Failures go to the view's fail, and a reLogin callback shows the message as a short toast and
 * logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.BillListBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.BillListView;

import java.util.Map;

/**
 * describe：账单报表
 */
public class BillListPresenter extends BasePresenterCml<BillListView> {
    public BillListPresenter(BillListView ui) {
        super(ui);
    }

    /**
     * 获取报表信息
     * @param type 类型
     * @param currentPage 页数
     */
    public void getBillList(int type,int currentPage) {
        // Pages are fixed at ten records, and type and currentPage travel as decimal strings. For
        // example, type 2 on page 3 sends type "2", currentPage "3" and size "10".
        Map<String, String> params = getParams();
        params.put("size", "10");
        params.put("type",String.valueOf(type));
        params.put("currentPage", String.valueOf(currentPage));
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getBillInfo",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The response JSON is turned back into text with toString and parsed with
                        // fromJson into BillListBean before it reaches onWalletHistory.
                        ui.onWalletHistory(g.fromJson(response.toString(), BillListBean.class));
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
