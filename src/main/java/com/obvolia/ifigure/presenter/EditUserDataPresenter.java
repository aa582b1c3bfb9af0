/*
 * Saves the user's profile fields and uploads a file to the server. setUserInfo posts the fields
 * and signals onSetUserInfo, while postFile sends one file as multipart form data and passes the
 * parsed PostFileInfo to onPostFile. Both report errors through fail and, on reLogin, show the
 * message as a toast and log the user out.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.EditUserDataView;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserDataPresenter extends BasePresenterCml<EditUserDataView> {
    public EditUserDataPresenter(EditUserDataView ui) {
        super(ui);
    }

    /**
     * 设置用户资料
     */
    public void setUserInfo(String userIcon, String userNickname, String userSign, String userSex, String userBirthday) {
        // Icon, nickname and sign are always put. Sex and birthday are left out when they are null
        // or empty, so an empty userSex sends no userSex key at all.
        Map<String, String> params = getParams();
        params.put("userIcon", userIcon);
        params.put("userNickname", userNickname);
        params.put("userSign", userSign);
        if (!TextUtils.isEmpty(userSex)) {
            params.put("userSex", userSex);
        }
        if (!TextUtils.isEmpty(userBirthday)) {

            params.put("userBirthday", userBirthday);
        }
        transform(RetrofitTools.getInstance().getService()
                .postCommon("app/setting",params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The answer body is not read.
                        ui.onSetUserInfo();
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
     * This method uses no base map from getParams; the request body is the multipart form alone.
     */
    public void postFile(String filePath) {
        //封装file时指定type
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //构建图片的参数列表
        File file = new File(filePath);
        // The file's contents become the part body, typed as multipart/form-data.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        //表单字段名为file
        builder.addFormDataPart("file", file.getName(), body);

        //构建RequestBody
        RequestBody requestBody = builder.build();
        transform(RetrofitTools.getInstance().getService()
                .postCommon("file/uploadFile", requestBody))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The upload answer is parsed as PostFileInfo and passed to onPostFile.
                        ui.onPostFile(g.fromJson(response.toString(), PostFileInfo.class));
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
