/*
 * Drives the add-label screen: it loads the full tag catalogue, searches existing tags by a typed
 * name, and saves a new tag, passing each parsed result to NewAddLabelView. Search and save both
 * start from the inherited getParams map and add a tagName entry; the search is a GET and the save
 * a POST. All three requests share the same error handling, and on re-login they show a toast and
 * log out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AddLabelInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.NewAddLabelView;

import java.util.List;
import java.util.Map;

public class NewAddLabelPresenter extends BasePresenterCml<NewAddLabelView> {
    public NewAddLabelPresenter(NewAddLabelView ui) {
        super(ui);
    }

    // 获取标签列表
    public void getTagList() {
        String url = "app/getTagList";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The catalogue arrives as one JSON object, so it is read into a single
                        // AddLabelInfo rather than into a list.
                        AddLabelInfo list = g.fromJson(json.toString(), AddLabelInfo.class);
                        ui.onTagList(list);
                    }

                    // Failures reach the view only through fail; no retry is made.
                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 获取与该标签匹配的标签
    public void getSearchLabel(final String key) {
        String url = "app/getHistoryTagList";
        Map<String, String> params = getParams();
        // The search text is sent as tagName, the same key that saveLabel uses.
        params.put("tagName", key);
        transform(RetrofitTools.getInstance().getService().getCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        List<LabelBean> list = g.fromJson(json.toString(), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        // key is captured per call and returned with the results, so each answer
                        // carries the text it was for, even when several searches overlap.
                        ui.onSearchList(list, key);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    // 保存标签
    public void saveLabel(String tagName) {
        String url = "app/saveTag";
        Map<String, String> params = getParams();
        params.put("tagName", tagName);
        transform(RetrofitTools.getInstance().getService().postCommon(url, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The reply is read as one LabelBean, the stored tag, and handed to
                        // onSaveLabel.
                        LabelBean bean = g.fromJson(json.toString(), LabelBean.class);
                        ui.onSaveLabel(bean);
                    }

                    @Override
                    public void _onError(String s) {
                        ui.fail(s);
                    }

                    @Override
                    public void reLogin(String str) {
                        MyToastUtils.getInstance().toastShort(str);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
