/*
 * Loads two category lists for the view: every category from app/getClassifyListAll as
 * ClassifyListAllInfo items, and the list from app/getReqClassifyList as ReqClassifyInfo items.
 * The requests share no state, so they can be made in either order, and each reports to its own
 * view callback. Errors from either go to the view's fail, and a re-login signal toasts the
 * message and logs the user out locally.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ReqClassifyInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.AddClassifyView;

import java.util.List;

/**
 * Description: 分类
 */

public class AddClassifyPresenter extends BasePresenterCml<AddClassifyView> {
    public AddClassifyPresenter(AddClassifyView ui) {
        super(ui);
    }

    //获取分类列表
    public void getClassifyListAll() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getClassifyListAll"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        // TypeToken keeps the List element type at run time, so each item is built
                        // as a ClassifyListAllInfo rather than a generic map.
                        ui.onAllClassify(g.fromJson(data.toString(), new TypeToken<List<ClassifyListAllInfo>>() {
                        }.getType()));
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


    /**
     * Same flow as getClassifyListAll, differing only in endpoint and element type; failures from
     * both requests end in the one fail callback, so the view cannot tell which list failed.
     */
    public void getReqClassifyList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getReqClassifyList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        ui.onReqClassify(g.fromJson(data.toString(), new TypeToken<List<ReqClassifyInfo>>() {
                        }.getType()));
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
