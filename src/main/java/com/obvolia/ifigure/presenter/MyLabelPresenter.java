/*
 * Fetches the current user's followed tag list from app/getUserAttentionTagList and hands it to
 * MyLabelView. The request is built through RetrofitTools, passed through the inherited transform,
 * and subscribed with a DefaultSubscriber. Its three callbacks send the parsed list, an error
 * text, or a re-login prompt back to the view or the session.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.MyLabelView;

import java.util.List;

public class MyLabelPresenter extends BasePresenterCml<MyLabelView> {
    public MyLabelPresenter(MyLabelView ui) {
        super(ui);
    }

    // 我的关注标签
    public void getAttentionTag() {
        String url = "app/getUserAttentionTagList";
        transform(RetrofitTools.getInstance().getService().getCommon(url))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement json) {
                        // The TypeToken subclass keeps the List<LabelBean> element type at run
                        // time, so items come out as LabelBean rather than as generic maps.
                        List<LabelBean> list = g.fromJson(json.toString(), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        ui.onAttentionTag(list);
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
