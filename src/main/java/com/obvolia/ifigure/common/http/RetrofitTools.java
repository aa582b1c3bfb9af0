package com.obvolia.ifigure.common.http;

import com.obvolia.ifigure.common.util.UserInfoHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server is API.BASE_URL unless the setting ifigure.baseUrl
 * names another; the saved token travels as the header "token" on every call.
 */
public class RetrofitTools {
    private final IAppService service;

    private RetrofitTools() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", UserInfoHelper.getInstance().getToken())
                        .build()))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("ifigure.baseUrl", API.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IAppService.class);
    }

    public static RetrofitTools getInstance() {
        return Holder.INSTANCE;
    }

    public IAppService getService() {
        return service;
    }

    private static final class Holder {
        private static final RetrofitTools INSTANCE = new RetrofitTools();
    }
}
