/*
 * Declares a Retrofit service of generic calls. Each method takes the full path as a @Url
 * argument, such as a constant from API, and returns an RxJava Observable that sends the request
 * when it is subscribed. Responses are decoded into BaseEntity<JsonElement>, and the caller
 * converts the JsonElement payload. GET and DELETE put parameters in the query string, POST sends
 * form fields, a raw body or nothing, and uploadImage sends multipart parts named entity and filed
 * plus a file part.
 */
package com.obvolia.ifigure.common.http;

import com.google.gson.JsonElement;
import com.solvanex.zorelib.bean.BaseEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface IAppService {

    /**
     * 通用GET请求
     */
    @GET
    Observable<BaseEntity<JsonElement>> getCommon(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The same GET without a query map, for paths that need no parameters or carry them in the
     * string, such as QUERYADVERTISING.
     */
    @GET
    Observable<BaseEntity<JsonElement>> getCommon(@Url String url);

    /**
     * Retrofit turns each Object value into a string for the query. A null key or value in the map
     * makes Retrofit throw IllegalArgumentException, a rule the other map parameters share.
     */
    @DELETE
    Observable<BaseEntity<JsonElement>> deleteCommon(@Url String url, @QueryMap Map<String, Object> params);


    /**
     * form类型的参数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<JsonElement>> postCommon(@Url String url, @FieldMap Map<String, String> params);

    /**
     * json类型的参数
     */
    @POST
    Observable<BaseEntity<JsonElement>> postCommon(@Url String url, @Body RequestBody params);


    /**
     * POST with no parameters: there is no form encoding and no body argument, so Retrofit sends
     * an empty request body.
     */
    @POST
    Observable<BaseEntity<JsonElement>> postCommon(@Url String url);


    /**
     * 上传图片
     *
     * @param params 参数描述（提供后端查询图片），可为空
     * @param file   图片属性
     */
    @Multipart
    @POST
    Observable<BaseEntity<JsonElement>> uploadImage(@Url String url, @Part("entity") RequestBody params,
                                                    @Part("filed") RequestBody paramName,
                                                    @Part MultipartBody.Part file);

}
