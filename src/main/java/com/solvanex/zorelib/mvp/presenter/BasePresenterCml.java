/*
 * Base for presenters. It keeps the screen that receives callbacks, builds JSON request bodies
 * with one shared Gson, and unwraps server answers. transform subscribes on the io scheduler and
 * turns any code other than 200 into a ServerException, which DefaultSubscriber.onError routes by
 * code. It delivers the data on the main thread, so screen callbacks may touch views.
 */
package com.solvanex.zorelib.mvp.presenter;

import com.google.gson.Gson;
import com.solvanex.zorelib.bean.BaseEntity;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.view.BaseUI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the presenters: holds the screen, a Gson, and turns a call's BaseEntity into its data on
 * the main thread.
 */
public class BasePresenterCml<V extends BaseUI> {
    protected V ui;
    protected Gson g = new Gson();

    public BasePresenterCml(V ui) {
        this.ui = ui;
    }

    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    protected RequestBody getRequestBody(Map<String, ?> params) {
        // The whole map becomes one JSON object; an empty map from getParams gives "{}".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g.toJson(params));
    }

    protected <T> Observable<T> transform(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(entity -> {
                    // A failing answer becomes an error here rather than a value, so _onNext only
                    // sees successful data, and a 401 keeps its code for reLogin.
                    if (entity.getCode() != BaseEntity.SUCCESS) {
                        throw new DefaultSubscriber.ServerException(entity.getCode(), entity.getMsg());
                    }
                    return entity.getData();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
