/*
 * Lazily creates one ApiService for the data server's base URL through the main
 * RetrofitUtil.create, so it reuses the same timeouts, RxJava2 calls and envelope unwrapping; the
 * fully qualified name avoids clashing with this class's own name.
 */
package com.quanovo.chejiandan.httputils_data;

import com.quanovo.chejiandan.Config;
import com.quanovo.chejiandan.httputils.ApiService;

/**
 * The data server's ApiService (VIN car models, 4S prices).
 */
public class RetrofitUtil {

    public static String baseUrl = Config.SERVER_URL + "data/";

    private static RetrofitUtil instance;

    private final ApiService apiService;

    private RetrofitUtil() {
        apiService = com.quanovo.chejiandan.httputils.RetrofitUtil.create(baseUrl).create(ApiService.class);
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
}
