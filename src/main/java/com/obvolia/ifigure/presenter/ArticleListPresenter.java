/*
 * Loads the article list with a single GET to app/getArticleList and passes the decoded list to
 * ArticleListView. Failures go to ui.fail, and a reLogin reply shows a toast and logs the user
 * out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ArticleListView;

import java.util.List;

public class ArticleListPresenter extends BasePresenterCml<ArticleListView> {
    public ArticleListPresenter(ArticleListView ui) {
        super(ui);
    }

    public void getArticleList() {
        transform(RetrofitTools.getInstance().getService().getCommon("app/getArticleList"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ArticleInfo> at run time. fromJson needs that type because a plain
                        // class literal cannot carry the element type after erasure.
                        ui.onArticleList(g.fromJson(jsonElement.toString(), new TypeToken<List<ArticleInfo>>() {
                        }.getType()));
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
