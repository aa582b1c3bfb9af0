/*
 * Loads one work by id for the article issuing screen. The id joins the common getParams() map and
 * goes out as a GET to the literature endpoint, and the reply is parsed into LiteratureZPInfo for
 * the view. Errors go to the view's fail, while a re-login signal toasts the message and logs the
 * user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.IssueArticleView;

import java.util.Map;

public class IssueArticlePresenter extends BasePresenterCml<IssueArticleView> {

    public IssueArticlePresenter(IssueArticleView view) {
        super(view);
    }

    public void getLiterature(String id) {
        Map<String, String> map = getParams();
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().getCommon("app/getLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The JSON element is turned back into text and parsed again, so the whole
                        // reply must match LiteratureZPInfo's fields.
                        ui.onLiteratureZP(g.fromJson(jsonElement.toString(), LiteratureZPInfo.class));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ui.fail(errorMsg);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

}
