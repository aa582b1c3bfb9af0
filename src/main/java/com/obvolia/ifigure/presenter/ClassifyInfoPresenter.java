/*
 * Drives a category's literature list: one call pages through the works in a category, ten per
 * page, and the other toggles a like on a work. A successful like tells the view and also posts an
 * UpdateLikeList event on the default EventBus. Both requests send errors to the view's fail and,
 * on reLogin, show a toast and log out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ClassifyInfoView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClassifyInfoPresenter extends BasePresenterCml<ClassifyInfoView> {
    public ClassifyInfoPresenter(ClassifyInfoView ui) {
        super(ui);
    }

    /**
     * describe:该方法用于获取该类别下的文学信息
     *
     * @param classifyId 类别ID
     */
    public void getLiteraturebyClassifyid(String classifyId,int currentPage) {
        // Page size is fixed at ten, and currentPage is sent as its decimal string, so page 1 is
        // sent as "1".
        Map<String, String> params = getParams();
        params.put("classifyId", classifyId);
        params.put("currentPage",String.valueOf(currentPage));
        params.put("size", "10");
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getLiteratureByClassifyId", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The page arrives parsed as AttentionListInfo and is passed to
                        // onLiteraturebyClassify.
                        ui.onLiteraturebyClassify(g.fromJson(response.toString(), AttentionListInfo.class));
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
     * describe:对文章点赞或取消点赞
     *
     * @param likeLiteratureId 文章id
     */
    public void setLike(String likeLiteratureId) {
        // Only the work id is sent, with no flag that says whether to like or unlike.
        Map<String, String> params = getParams();
        params.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/setLike", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The view is told first and the event goes out second; the response body
                        // itself is ignored.
                        ui.onSetLikeSuccess();
                        // UpdateLikeList is posted with no data, so subscribers learn only that
                        // some like changed, not which work it was.
                        EventBus.getDefault().post(new UpdateLikeList());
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
