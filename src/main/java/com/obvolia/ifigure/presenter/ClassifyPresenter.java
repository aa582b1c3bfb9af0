/*
 * Handles the user's category tags: it loads the tag home data and the full tag list, adds a
 * category as a hobby, and removes one. Each call is independent and reports back through its own
 * view callback, passing a parsed bean or list, the raw response string, or nothing. All four send
 * errors to the view's fail, and a reLogin callback shows the message as a toast and logs the user
 * out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ClassifyListInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ClassifyView;

import java.util.List;
import java.util.Map;

public class ClassifyPresenter extends BasePresenterCml<ClassifyView> {
    public ClassifyPresenter(ClassifyView ui) {
        super(ui);
    }

    /**
     * 获取标签主页
     */
    public void getClassifyList() {
        // No parameters are sent, and the response is parsed as a single ClassifyListInfo object.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getClassifyList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        ui.onClassifyList(g.fromJson(response.toString(), ClassifyListInfo.class));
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

    /**
     * 获取标签全部列表
     */
    public void getClassifyListAll() {
        // This call also has no parameters, but its answer is a JSON array, which is why a list
        // type is used below.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getClassifyListAll"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The TypeToken keeps the element type ClassifyListAllInfo, which a class
                        // literal for List could not carry past erasure.
                        ui.onClassifyListAll(g.fromJson(response.toString(), new TypeToken<List<ClassifyListAllInfo>>() {
                        }.getType()));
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

    /**
     * 选择标签
     */
    public void settingHobby(String classifyId) {
        // Adding a hobby sends the category under the key classifyId.
        Map<String, String> params = getParams();
        params.put("classifyId", classifyId);
        // The two hobby calls are POSTs built on the base map from getParams, while the two list
        // loads are GETs with no map.
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/settingHobby", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The view receives the raw JSON text of the answer rather than a parsed
                        // object, so a JSON string answer keeps its quotes in this text.
                        ui.onSettingHobby(response.toString());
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

    /**
     *取消爱好
     */
    public void settingHobbydelClassify(String id) {
        // Removal sends its value under the key id, not under classifyId as settingHobby does.
        Map<String, String> params = getParams();
        params.put("id", id);
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/settingHobbyDelClassify", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The answer is ignored; the view only hears that the removal succeeded.
                        ui.onsettingHobbydelClassify();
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
