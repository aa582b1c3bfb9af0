/*
 * Runs the search screen's two lookups, keyword search and tag-name lookup, and delivers each
 * parsed list to the SearchActivityView. Both start from the base getParams map, run through the
 * inherited transform, and parse the JSON array into a typed List with a TypeToken. Errors go to
 * ui.fail, and reLogin toasts its message and then calls UserInfoHelper.loginOut.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.SearchInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.SearchActivityView;

import java.util.List;
import java.util.Map;

public class SearchActivityPresenter extends BasePresenterCml<SearchActivityView> {

    public SearchActivityPresenter(SearchActivityView ui) {
        super(ui);
    }

    public void getSearchKeyword(String keyword,int searchType) {
        Map<String,String> map = getParams();
        map.put("keyword", keyword);
        // searchType is sent as its decimal string, so 2 becomes "2"; the keyword is added
        // unchanged, including when it is empty.
        map.put("searchType", String.valueOf(searchType));
        transform(RetrofitTools.getInstance().getService().getCommon("app/getSearchKeyword", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {

                        // The reply has to be a JSON array for this List<SearchInfo> parse; an
                        // empty array gives the view an empty list.
                        List<SearchInfo> infos = g.fromJson(data.toString(), new TypeToken<List<SearchInfo>>() {
                        }.getType());
                        ui.onSearchList(infos);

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

    public void getSearchLabel(String s) {
        Map<String,String> map = getParams();
        // The text goes out as tagName to app/getHistoryTagList, and the returned tags come back
        // as LabelBean items for onSearchLabelList.
        map.put("tagName", s);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getHistoryTagList", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement data) {
                        List<LabelBean> infos = g.fromJson(data.toString(), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        ui.onSearchLabelList(infos);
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
