/*
 * Parses a JSON string into an instance of the given class, using a fresh default Gson for each
 * call.
 */
package com.quanovo.chejiandan.qwj.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonTools {

    /**
     * JSON 字符串转为对象
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return new Gson().fromJson(gsonString, cls);
    }
}
