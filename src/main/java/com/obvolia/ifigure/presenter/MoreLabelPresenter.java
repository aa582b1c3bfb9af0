/*
 * Presenter for a screen of recommended tags that the user can follow or unfollow.
 * getRecommendTagList loads one page of tags. setAttentionTag and cancelAttentionTag change the
 * follow state of one tag and hand the caller's list position back to the MoreLabelView unchanged.
 * After either change succeeds, an UpdateChangeAttentionLabelInfo event is posted on the default
 * EventBus before the view callback runs. Errors go to fail, and reLogin toasts and calls
 * loginOut.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionLabelInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.MoreLabelView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoreLabelPresenter extends BasePresenterCml<MoreLabelView> {
    public MoreLabelPresenter(MoreLabelView ui) {
        super(ui);
    }

    /**
     * Pages hold 10 tags each. Page 2 sends currentPage=2 and size=10, and the caller keeps the
     * page number.
     */
    public void getRecommendTagList(int page) {
        Map<String, String> params = getParams();
        params.put("currentPage", String.valueOf(page));
        params.put("size", "10");

        transform(RetrofitTools.getInstance().getService().getCommon("app/getRecommendTagList", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onRecommendTag(g.fromJson(jsonElement.toString(), TabFindRecommendLabelInfo.class));
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * position is never sent to the server. It is captured by the subscriber and returned
     * unchanged in onAttentionTag.
     */
    public void setAttentionTag(String tagId, String tagType, int position) {
        Map<String, String> params = getParams();
        params.put("tagId", tagId);
        params.put("tagType", tagType);

        transform(RetrofitTools.getInstance().getService().postCommon("app/setAttentionTag", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The event is posted before the view is called, and the response body is
                        // not read.
                        EventBus.getDefault().post(new UpdateChangeAttentionLabelInfo());
                        ui.onAttentionTag(position);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }

    /**
     * Unfollowing sends only the tag id; no tagType is included.
     */
    public void cancelAttentionTag(String tagId, int position) {
        Map<String, String> params = getParams();
        params.put("tagId", tagId);

        transform(RetrofitTools.getInstance().getService().postCommon("app/cancelAttentionTag", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        EventBus.getDefault().post(new UpdateChangeAttentionLabelInfo());
                        // Like setAttentionTag, this posts the event first and then calls
                        // onCancelAttentionTag with the captured position. On error only fail is
                        // called, so the position is not reported back.
                        ui.onCancelAttentionTag(position);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }

                    @Override
                    public void reLogin(String msg) {
                        MyToastUtils.getInstance().toastShort(msg);
                        UserInfoHelper.getInstance().loginOut();
                    }
                });
    }
}
