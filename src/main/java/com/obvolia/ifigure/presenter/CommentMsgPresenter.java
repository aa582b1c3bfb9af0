/*
 * Loads the user's comment notifications page by page and, separately, asks the server to update
 * the comment status. The list call passes a parsed CommentMsgInfo to the view, reports errors
 * through fail, and shows a toast and logs out on reLogin. The status call ignores every outcome.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.CommentMsgInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.CommectMsgView;

import java.util.Map;

public class CommentMsgPresenter extends BasePresenterCml<CommectMsgView>{

    public CommentMsgPresenter(CommectMsgView ui) {
        super(ui);
    }
    /**
     * 获取评论通知消息列表
     */
    public void getCommentMsg(int currentPage) {
        Map<String, String> params = getParams();
        // currentPage + "" gives the same decimal string as String.valueOf, and each page holds
        // ten entries.
        params.put("currentPage", currentPage+"");
        params.put("size", "10");
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/getUserComments",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        ui.onCommentMsg(g.fromJson(response.toString(), CommentMsgInfo.class));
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
     * 修改评论消息状态
     */
    public void updateCommentStatus() {
        // This is a GET with no parameters, and nothing is reported to the view.
        transform(RetrofitTools.getInstance().getService()
                .getCommon("app/updateCommentStatus"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        //结果不处理
                    }
                    // Errors and reLogin are both swallowed here. A failed status update therefore
                    // leaves the view untouched and does not log the user out, unlike the list
                    // request above.
                    @Override
                    public void _onError(String msg) {}

                    @Override
                    public void reLogin(String msg) { }
                });
    }
}
