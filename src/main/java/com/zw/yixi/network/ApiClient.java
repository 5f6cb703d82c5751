/*
 * Builds Retrofit service proxies over one shared OkHttpClient and exposes the update check as an
 * RxJava Observable. The static client is created once when the class loads, so every service made
 * by createService shares its 20-second connect timeout and request/response logging. checkUpdate
 * creates the update service, and its Observable sends nothing until subscribed; the request then
 * runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.zw.yixi.network;

import com.zw.yixi.entity.CheckUpdateEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {

    /**
     * Shared by every Retrofit instance from createService, so connection settings live in one
     * place.
     */
    private static OkHttpClient httpClient;

    static {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    interface UpdateService {
        @POST("Tool/check_update.json")
        Observable<CheckUpdateEntity> checkUpdate();
    }

    /**
     * Asks the server for the newest version of the app.
     */
    public static Observable<CheckUpdateEntity> checkUpdate() {
        return createService("https://api.service.example", UpdateService.class)
                .checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a new Retrofit per call. Retrofit wants the base url to end with "/".
     */
    public static <T> T createService(String apiUrl, Class<T> clz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl.endsWith("/") ? apiUrl : apiUrl + "/")
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clz);
    }
}
