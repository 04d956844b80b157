/*
 * Holds the main server's ApiService as a lazily created, synchronized singleton and supplies
 * create, the shared factory that the ERP and data clients also call with their own base URLs.
 * Each create call builds a fresh OkHttpClient and Retrofit, so every singleton has its own
 * client.
 */
package com.quanovo.chejiandan.httputils;

import com.quanovo.chejiandan.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The main (DMS) server's ApiService. baseUrl and the H5 pages' guestWEbBaseUrl end with "/".
 */
public class RetrofitUtil {

    public static String baseUrl = Config.SERVER_URL;

    public static String guestWEbBaseUrl = Config.SERVER_URL + "h5/";

    private static RetrofitUtil instance;

    private final ApiService apiService;

    private RetrofitUtil() {
        apiService = create(baseUrl).create(ApiService.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * A Retrofit for one server: OkHttp, RxJava2 calls, replies unwrapped by ResultConverterFactory.
     */
    public static Retrofit create(String url) {
        // Connecting gives up after 15 seconds and reads and writes after 30 each; these limits
        // apply to every server built through here.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end with "/", so every url passed in must keep
        // that ending.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(new ResultConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
