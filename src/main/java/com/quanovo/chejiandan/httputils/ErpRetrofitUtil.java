/*
 * Lazily builds one ApiService bound to the ERP base URL and hands it out through a synchronized
 * singleton. The Retrofit behind it comes from RetrofitUtil.create, so it shares that factory's
 * timeouts, RxJava2 calls and reply unwrapping.
 */
package com.quanovo.chejiandan.httputils;

import com.quanovo.chejiandan.Config;

/**
 * The ERP server's ApiService (parts mall, quotations). app_id and app_key identify this app to it.
 */
public class ErpRetrofitUtil {

    public static final String app_id = "chejiandan";

    public static final String app_key = "chejiandan-local";

    /**
     * Read only when the singleton is first built, so changing it after getInstance has no effect
     * on the existing ApiService.
     */
    public static String baseUrl = Config.SERVER_URL + "erp/";

    private static ErpRetrofitUtil instance;

    private final ApiService apiService;

    private ErpRetrofitUtil() {
        apiService = RetrofitUtil.create(baseUrl).create(ApiService.class);
    }

    public static synchronized ErpRetrofitUtil getInstance() {
        if (instance == null) {
            instance = new ErpRetrofitUtil();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
