/*
 * Handles a report flow: uploading picture files, and filing reports against a user or a work.
 * postFiles sends local files as one multipart form and hands the parsed List<PostFileInfo> to the
 * view. The two report methods build their own HashMap instead of using getParams(), add the
 * reporter's id and nickname from UserInfoHelper, and post the map through getRequestBody. Every
 * request shares the same error path to fail, and the same re-login path, which toasts the message
 * and logs the user out.
 */
package com.obvolia.ifigure.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.InformInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InformInfoPresenter extends BasePresenterCml<InformInfoView> {

    public InformInfoPresenter(InformInfoView view) {
        super(view);
    }

    public void postFiles(List<String> filePaths) {

        //构建body
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : filePaths) {
            File file = new File(path);
            // Each file is added under the same field name "file", so two paths give two repeated
            // "file" parts. The file itself is only read when the request body is written, not
            // here.
            builder.addFormDataPart(
                    "file", //参数名称
                    file.getName(), //文件名称
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
            ); //文件
        }

        transform(RetrofitTools.getInstance().getService().postCommon("file/uploadFiles", builder.build()))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // A TypeToken keeps the generic List<PostFileInfo> type, which a plain
                        // class literal would lose to erasure.
                        ui.onPostFile(g.fromJson(jsonElement.toString(),
                                new TypeToken<List<PostFileInfo>>() {
                                }.getType()));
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

    //举报用户
    public void tipoffUser(String tipoffTitle, String tipoffDesc, List<String> tipoffPicList, String tipoffedUserId, String tipoffedUserName) {
        // Values are Object because tipoffPicList is a List, so this map cannot be a Map<String,
        // String> like the one getParams() returns.
        Map<String, Object> map = new HashMap<>();
        map.put("tipoffTitle", tipoffTitle);
        map.put("tipoffDesc", tipoffDesc);
        map.put("tipoffPicList", tipoffPicList);
        // Reporter identity is read from the logged-in user at call time, so a current user must
        // exist in UserInfoHelper.
        map.put("tipoffUserId", UserInfoHelper.getInstance().getUserId());//举报人id
        map.put("tipoffUserName", UserInfoHelper.getInstance().getUser().getUserNickname());//举报人昵称
        map.put("tipoffedUserId", tipoffedUserId);//被举报人id
        map.put("tipoffedUserName", tipoffedUserName);//被举报人昵称
        transform(RetrofitTools.getInstance().getService().postCommon("app/tipoffUser", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onTipoffUser();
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

    //举报作品
    public void tipoffLiterature(String tipoffTitle, String tipoffDesc, List<String> tipoffPicList, String tipoffedUserId, String tipoffedUserName,String tipoffedLiteratureId, String tipoffedLiteratureName) {
        // Sends the same fields as tipoffUser, plus the reported work's id and name.
        Map<String, Object> map = new HashMap<>();
        map.put("tipoffTitle", tipoffTitle);
        map.put("tipoffDesc", tipoffDesc);
        map.put("tipoffPicList", tipoffPicList);
        map.put("tipoffUserId", UserInfoHelper.getInstance().getUserId());//举报人id
        map.put("tipoffUserName", UserInfoHelper.getInstance().getUser().getUserNickname());//举报人昵称
        map.put("tipoffedUserId", tipoffedUserId);//被举报人id
        map.put("tipoffedUserName", tipoffedUserName);//被举报人昵称
        map.put("tipoffedLiteratureId", tipoffedLiteratureId);//作品id
        map.put("tipoffedLiteratureName", tipoffedLiteratureName);//作品name
        transform(RetrofitTools.getInstance().getService().postCommon("app/tipoffLiterature", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Success reuses onTipoffUser, so the view gets the same callback for both
                        // kinds of report.
                        ui.onTipoffUser();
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
