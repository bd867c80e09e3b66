/*
 * Holds one lazily built ApiService for the whole app. Each getApi call compares the stored base
 * address with AppConfig.defaultUrl. It rebuilds the OkHttp client and the Retrofit service when
 * the two differ or when none exists yet, so a changed setting takes effect on the next call.
 */
package com.galvirel.cjld.http;

import com.galvirel.cjld.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of the app, on AppConfig.defaultUrl; made again when that setting changes.
 */
public class ApiClient {
    private static final ApiClient instance = new ApiClient();

    private String baseUrl;
    private ApiService api;

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Synchronized so two threads can't build two services at once; a caller that kept an earlier
     * ApiService goes on using the old address.
     */
    public synchronized ApiService getApi() {
        if (api == null || !AppConfig.defaultUrl.equals(baseUrl)) {
            baseUrl = AppConfig.defaultUrl;
            // Every request passes through TokenInterceptor; connecting may take up to 15 s and
            // reading up to 30 s.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
