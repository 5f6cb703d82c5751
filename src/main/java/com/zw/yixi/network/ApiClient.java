package com.zw.yixi.network;

import a.as;
import a.au;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static as httpClient;

    static {
        // Built once and shared by every service created here.
        httpClient = new au()
                .a(20000L, TimeUnit.MILLISECONDS)
                .a(new LoggingInterceptor())
                .a();
    }

    /**
     * Builds a new Retrofit per call. apiUrl must end with "/", or Retrofit throws
     * IllegalArgumentException.
     */
    public static <T> T createService(String apiUrl, Class<T> clz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clz);
    }
}
