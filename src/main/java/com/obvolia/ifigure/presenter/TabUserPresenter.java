/*
 * Handles the user tab's network work: it loads the profile, the collected, liked and own-work
 * lists, records likes and deletions, and saves or publishes a work after uploading its files to
 * Alibaba Cloud OSS. Each request builds a parameter map, sends it through RetrofitTools, and
 * reports back through the view. Publishing runs in a fixed order. postOssFile copies the file
 * list, then postOss uploads one local file at a time and swaps each path for its object key. Once
 * the list is empty, postFiles splits off the cover and classifications and calls saveLiterature
 * or publishLiterature.
 */
package com.obvolia.ifigure.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonElement;
import com.solvanex.zorelib.exception.DefaultSubscriber;
import com.solvanex.zorelib.mvp.presenter.BasePresenterCml;
import com.solvanex.zorelib.utils.MyToastUtils;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.obvolia.ifigure.bean.CollectListInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;
import com.obvolia.ifigure.common.http.RetrofitTools;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.user.TabUserFragment;
import com.obvolia.ifigure.view.TabUserView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Declares no fields, so the presenter keeps no state between calls. The upload chain carries its
 * state only in the two lists that postOss passes to itself.
 */
public class TabUserPresenter extends BasePresenterCml<TabUserView> {

    public TabUserPresenter(TabUserView ui) {
        super(ui);
    }

    //获取用户基本信息
    public void getUserInfo() {
        // On success the raw JSON text is stored through UserInfoHelper before the view is
        // notified, so the saved user is already updated when onUserInfoSuccess runs.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserInfo"))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                UserInfoHelper.getInstance().saveUser(value.toString());
                ui.onUserInfoSuccess();
            }

            @Override
            public void _onError(String message) {
               ui.fail(message);
            }

            @Override
            public void reLogin(String message) {
                // Session errors are handled here and not in the view: the message is toasted and
                // the local login is cleared, and fail is not called.
                MyToastUtils.getInstance().toastShort(message);
                UserInfoHelper.getInstance().loginOut();
            }
        });
    }

    //用户删除上传投稿
    public void delLitetature(String id) {
        Map<String, String> map = getParams();
        map.put("id", id);
        transform(RetrofitTools.getInstance().getService().postCommon("app/delLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                // Success does not call the view; it posts an UpdateUserInfo event on the default
                // EventBus, so every registered subscriber is notified of the deletion.
                EventBus.getDefault().post(new UpdateUserInfo());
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

    //获取用户收藏列表
    public void getCollectList(int currentPage) {
        Map<String, String> map = getParams();
        // Pages hold a fixed 10 items, and the page number goes out as text, so page 2 is sent as
        // "2".
        map.put("currentPage", currentPage + "");
        map.put("size", "10");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getCollectList", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                CollectListInfo info = g.fromJson(value.toString(), CollectListInfo.class);
                ui.onCollectList(info);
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

    //获取用户喜欢作品列表
    public void getLikeList(int currentPage) {
        Map<String, String> map = getParams();
        map.put("currentPage", currentPage + "");
        map.put("size", "10");
        // Liked works use the same CollectListInfo shape and the same paging as getCollectList,
        // but they report through onLikeList.
        transform(RetrofitTools.getInstance().getService().getCommon("app/getLikeWorks", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                CollectListInfo info = g.fromJson(value.toString(), CollectListInfo.class);
                ui.onLikeList(info);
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

    //获取用户作品列表
    public void getUserLiterature(int currentPage, final int type) {
        Map<String, String> map = getParams();
        // The list is always for the logged-in user's id. The type is final because the callback
        // captures it and hands it back to onUserLiteratureSuccess unchanged.
        map.put("userId", UserInfoHelper.getInstance().getUserId());
        map.put("currentPage", currentPage + "");
        map.put("size", "10");
        map.put("type", type + "");
        transform(RetrofitTools.getInstance().getService().getCommon("app/getUserLiterature", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement value) {
                UserLiteratureInfo info = g.fromJson(value.toString(), UserLiteratureInfo.class);
                ui.onUserLiteratureSuccess(info, type);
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

    //喜欢
    public void setLike(String likeLiteratureId) {
        Map<String, String> map = getParams();
        map.put("likeLiteratureId", likeLiteratureId);
        transform(RetrofitTools.getInstance().getService().postCommon("app/setLike", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                // The view is told first, then an UpdateLikeList event goes out so that other
                // subscribers hear of the change.
                ui.onSetLikeSuccess();
                EventBus.getDefault().post(new UpdateLikeList());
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

    //上传后台
    public void postFiles(List<PostFileInfo> list, LiteratureZPInfo.LiteratureBaseBean baseBean, String type) {
        // Expects the uploaded files with the cover first, so the list must not be empty. Entry 0
        // supplies the cover URL, width and height, and it is then removed from the caller's list,
        // so only the remaining entries become literatureResources.
        baseBean.setLiteratureCover(list.get(0).getFileUrl());
        baseBean.setCoverWidth(list.get(0).getWidth());
        baseBean.setCoverHeight(list.get(0).getHeight());
        List<Map<String, Object>> list1 = new ArrayList<>();
        list.remove(0);
        Map<String, Object> map1;
        for (PostFileInfo info : list) {
            map1 = new HashMap<>();
            map1.put("literatureReUrl", info.getFileUrl());//作品资源地址
            //作品源文件类型 0:图片 1:视频
            //所有资源统一使用作品封面的类型
            map1.put("literatureReType", baseBean.getLiteratureCoverType());
            list1.add(map1);
        }

        // The first classification relation becomes the chosen class and is removed from the
        // bean's own list, and the remaining ids are joined with commas. For relations A, B and C
        // this gives chooseClassId A and className "B,C"; with only A, className is empty.
        List<LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> list2 = baseBean.getLiteratureClassifyRelations();
        String chooseClassId = list2.get(0).getClassifyId();
        LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean bean0 = list2.get(0);
        list2.remove(bean0);

        StringBuilder builder = new StringBuilder();
        for (LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean relationsBean : list2) {
            // The comma goes only before the second and later ids, so the joined text has no
            // leading separator.
            if (TextUtils.isEmpty(builder)) {
                builder.append(relationsBean.getClassifyId());
            } else {
                builder.append(",");
                builder.append(relationsBean.getClassifyId());
            }
        }
        String className = builder.toString();
        // Only the first authorization entry is used, so authmap must hold at least one.
        LiteratureZPInfo.LiteratureBaseBean.AuthmapBean authmapBean = baseBean.getAuthmap().get(0);
        // The type picks the endpoint. Any value other than "save" or "push" matches no case, and
        // no request is sent.
        switch (type) {
            case "save":
                saveLiterature(baseBean.getId(), className, chooseClassId, authmapBean.getId(), baseBean.getCoverIsDown(),
                        baseBean.getLiteratureName(), baseBean.getLiteratureName(), baseBean.getLiteratureType(),
                        baseBean.getLiteratureCover(), baseBean.getLiteratureCoverType(), baseBean.getCoverWidth() + "",
                        baseBean.getCoverHeight() + "", list1, baseBean.getVideoDuration(), baseBean.getTagList());
                break;
            case "push":
                publishLiterature(baseBean.getId(), className, chooseClassId, authmapBean.getId(), baseBean.getCoverIsDown(),
                        baseBean.getLiteratureName(), baseBean.getLiteratureName(), baseBean.getLiteratureType(),
                        baseBean.getLiteratureCover(), baseBean.getLiteratureCoverType(), baseBean.getCoverWidth() + "",
                        baseBean.getCoverHeight() + "", list1, baseBean.getVideoDuration(), baseBean.getTagList());
                break;
        }

    }

    //发布投稿
    private void publishLiterature(String id, String classifyId, String chooseClassifyId, String authorizeId, String coverIsDown, String literatureName, String literatureTitle,
                                   String literatureType, String literatureCover, int literatureCoverType, String coverWidth, String coverHeight, List literatureResources, String videoDuration, List<LabelBean> tagList) {
        // Values go into an Object map so that tagList and literatureResources can be nested as
        // lists. The whole map passes through getRequestBody, unlike the flat String maps the
        // other calls post.
        Map<String, Object> map = new HashMap<>();
        // The id is added only when it is non-empty; TextUtils.isEmpty treats null and "" alike.
        if (!(TextUtils.isEmpty(id))) {
            map.put("id", id);
        }
        map.put("classifyId", classifyId);//与id对应，多个id用逗号隔开
        map.put("chooseClassifyId", chooseClassifyId);//选择类别（发布的类别）
        map.put("authorizeId", authorizeId);//授权关系id
        map.put("tagList", tagList);//标签
        map.put("coverIsDown", coverIsDown);//原文件是否可以下载
        map.put("literatureName", literatureName);//作品标题
        map.put("literatureType", literatureType);//是否原创
        map.put("literatureCover", literatureCover);//作品封面图
        map.put("literatureCoverType", literatureCoverType);//原文件类型 0:图片，1视频
        map.put("literatureResources", literatureResources);//作品内容资源
        map.put("videoDuration", videoDuration);//视频时长
        map.put("coverWidth", coverWidth);
        map.put("coverHeight", coverHeight);

        transform(RetrofitTools.getInstance().getService().postCommon("app/publishLiteratures", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                // onPublishSuccess gets "push" here and "save" from saveLiterature, so one
                // callback serves both paths.
                ui.onPublishSuccess("push");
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

    //保存投稿
    private void saveLiterature(String id, String classifyId, String chooseClassifyId, String authorizeId, String coverIsDown, String literatureName, String literatureTitle,
                                String literatureType, String literatureCover, int literatureCoverType, String coverWidth, String coverHeight, List literatureResources, String videoDuration, List<LabelBean> tagList) {
        // Builds the same keys as publishLiterature and differs only in the endpoint and in the
        // tag passed to onPublishSuccess.
        Map<String, Object> map = new HashMap<>();
        if (!(TextUtils.isEmpty(id))) {
            map.put("id", id);
        }
        map.put("classifyId", classifyId);//与id对应，多个id用逗号隔开
        map.put("chooseClassifyId", chooseClassifyId);//选择类别（发布的类别）
        map.put("authorizeId", authorizeId);//授权关系id
        map.put("tagList", tagList);//标签
        map.put("coverIsDown", coverIsDown);//原文件是否可以下载
        map.put("literatureName", literatureName);//作品标题
        map.put("literatureType", literatureType);//是否原创
        map.put("literatureCover", literatureCover);//作品封面图
        map.put("literatureCoverType", literatureCoverType);//原文件类型 0:图片，1视频
        map.put("literatureResources", literatureResources);//作品内容资源
        map.put("videoDuration", videoDuration);//视频时长
        map.put("coverWidth", coverWidth);
        map.put("coverHeight", coverHeight);
        transform(RetrofitTools.getInstance().getService().postCommon("app/saveLiteratures", getRequestBody(map)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                ui.onPublishSuccess("save");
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

    /**
     * addAll copies the references, so temp keeps every entry in its original order while postOss
     * consumes filePaths from the front. Both lists share the same PostFileInfo objects, and the
     * caller's list shrinks as the chain advances.
     */
    public void postOssFile(final List<PostFileInfo> filePaths, LiteratureZPInfo.LiteratureBaseBean literatureBaseBean, String accessToken) {
        List<PostFileInfo> temp = new ArrayList<>();
        temp.addAll(filePaths);
        postOss(filePaths, temp, literatureBaseBean, accessToken);
    }

    //阿里云上传文件
    public void postOss(final List<PostFileInfo> filePaths, final List<PostFileInfo> temp, final LiteratureZPInfo.LiteratureBaseBean literatureBaseBean, final String accessToken) {
        // The recursion ends here. temp, with each uploaded path replaced by its object key, goes
        // to postFiles, and accessToken is passed on as postFiles' type, so it must be "save" or
        // "push".
        if (filePaths.size() <= 0) {
            postFiles(temp, literatureBaseBean, accessToken);
            return;
        }
        String filePath = filePaths.get(0).getFileUrl();

        // An entry with an empty path or a missing file is dropped from filePaths and skipped. It
        // stays in temp with its original URL.
        if (TextUtils.isEmpty(filePath)) {
            filePaths.remove(0);
            postOss(filePaths, temp, literatureBaseBean, accessToken);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            filePaths.remove(0);
            postOss(filePaths, temp, literatureBaseBean, accessToken);
            return;
        }
        // A path containing "http:" ends the chain here, and no view callback follows.
        if (filePaths.get(0).getFileUrl().contains("http:")) {
            return;
        }
        // The local path is read before setFileUrl runs. temp.get(index) is the same object as
        // filePaths.get(0), and its URL is about to be overwritten with the object key.
        final String filePah = filePaths.get(0).getFileUrl();
        // This is the entry's position in the original list. With 3 files, the first upload has
        // index 0 and number 1 and the second has index 1 and number 2, because filePaths loses
        // one entry per step while temp keeps its size.
        final String testObject = getStringTime(filePah, temp.size() - filePaths.size() + 1, literatureBaseBean.getLiteratureCoverType());
        int index = temp.size() - filePaths.size();
        temp.get(index).setFileUrl(testObject);
        Log.e("jj", "fileName = " + testObject);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("example-bucket", testObject, filePah);
        // Progress is reported per file: the sizes refer to the object being uploaded now, not to
        // the whole batch.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                ui.onRequestProgress(currentSize, totalSize);
            }
        });
        // Each upload gets a fresh client from getOss, and the next file starts only from this
        // completion callback, so files go up one after another.
        getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.e("ssss", "---------------------");
                // Removing the finished head moves the index forward for the next object key.
                filePaths.remove(0);
                postOss(filePaths, temp, literatureBaseBean, accessToken);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    ui.fail("网络异常");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    ui.fail("网络异常,请稍后重试");
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The chain goes on only when both exceptions are null. Any reported error ends
                // the upload without reaching postFiles.
                if (clientExcepion == null && serviceException == null) {
                    filePaths.remove(0);
                    postOss(filePaths, temp, literatureBaseBean, accessToken);
                }
            }
        });
    }

    /**
     * Builds the object key from the current time to the second, a sequence number padded to two
     * digits and the source file's extension. Type 0 goes under Image and any other type under
     * Video. Example: path a/b.jpg, num 3, type 0 at timestamp T gives
     * userData/<userNo>/Image/T03.jpg, and num 12 gives T12. The path must contain a dot, or
     * lastIndexOf returns -1 and substring throws.
     */
    public String getStringTime(String path, int num, int type) {
        int ftype = path.lastIndexOf(".");
        String fty = path.substring(ftype);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestr = sdf.format(date);
        String userNo = UserInfoHelper.getInstance().getUserNo();
        String fileName;
        if (type == 0) {
            fileName = "userData/" + userNo + "/Image/" + timestr + (num < 10 ? "0" + num : num) + fty;
        } else {
            fileName = "userData/" + userNo + "/Video/" + timestr + (num < 10 ? "0" + num : num) + fty;
        }
        return fileName;
    }

    /**
     * Builds a new client on every call, using the timeouts and limits below. The endpoint comes
     * from the ifigure.ossEndpoint system property when it is set.
     */
    private OSS getOss() {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    URL stsUrl = new URL(System.getProperty("ifigure.stsServer", "http://sts.example:7080"));
                    HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                    conn.setConnectTimeout(10000);

                    String backData = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                    JSONObject jsonObj = new JSONObject(backData);
                    int status = jsonObj.getInt("status");
                    // A status other than 200 is only logged, and the key fields are still read.
                    // If they are absent, getString throws and the catch returns null.
                    if (status != 200) {
                        LogUtil.e("oss", "jsonObj.getString(\"ErrorCode\") = " + jsonObj.getString("ErrorCode")
                                + "____jsonObj.getString(\"ErrorMessage\") = " + jsonObj.getString("ErrorMessage"));
                    }
                    String csts = jsonObj.getString("AccessKeyId");
                    String akey = jsonObj.getString("AccessKeySecret");
                    String stoken = jsonObj.getString("SecurityToken");
                    String expri = jsonObj.getString("Expiration");
                    return new OSSFederationToken(csts, akey, stoken, expri);
                } catch (Exception e) {
                    e.printStackTrace();

                    return null;
                }
            }

        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒。
        conf.setMaxConcurrentRequest(9); // 最大并发请求数，默认5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次。
        // The view is cast to TabUserFragment to supply its activity as the context, so uploads
        // require that view type.
        OSS oss = new OSSClient(((TabUserFragment) ui).getActivity(), System.getProperty("ifigure.ossEndpoint", "https://oss-cn-chengdu.aliyuncs.com/"), credentialProvider, conf);
        return oss;
    }
}
