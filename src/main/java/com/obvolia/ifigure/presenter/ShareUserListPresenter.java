/*
 * Loads two user lists for the share screen: the user's current share list and a search by name.
 * Both methods send a GET request with the map from getParams, turn the response JSON into beans
 * and pass them to the ShareUserListView. Errors go to ui.fail, and reLogin shows a toast and logs
 * the user out. The two calls are independent and the presenter holds no state between them.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.UserSearchInfo;
import com.obvolia.ifigure.bean.UserShareListInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ShareUserListView;

import java.util.List;
import java.util.Map;

public class ShareUserListPresenter extends BasePresenterCml<ShareUserListView> {
    public ShareUserListPresenter(ShareUserListView ui) {
        super(ui);
    }

    /**
     * Sends the getParams map unchanged, so the request carries only what getParams puts in it.
     */
    public void getUserShareList() {
        Map<String, String> params = getParams();
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserShareList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The whole response body maps onto one UserShareListInfo object, not onto
                        // a list as in getSearchList.
                        UserShareListInfo shareListInfo = g.fromJson(element.toString(), UserShareListInfo.class);
                        ui.onUserShareList(shareListInfo);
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

    /**
     * Searches by name under the "userName" query key; name is sent as given, with no trimming or
     * empty check here.
     */
    public void getSearchList(String name) {
        Map<String, String> params = getParams();
        params.put("userName", name);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getSearchNameList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // The anonymous TypeToken subclass keeps the generic List<UserSearchInfo>
                        // type at runtime, which List.class alone would lose through erasure, so
                        // each entry is read as a UserSearchInfo.
                        List<UserSearchInfo> list = g.fromJson(element.toString(), new TypeToken<List<UserSearchInfo>>() {
                        }.getType());
                        ui.onSearchList(list);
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
