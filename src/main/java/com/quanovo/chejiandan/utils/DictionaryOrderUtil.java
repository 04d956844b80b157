/*
 * Builds a query-style string from a map with keys in ascending String order, e.g. {b=2, a=1}
 * gives "a=1&b=2".
 */
package com.quanovo.chejiandan.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 签名串：参数按键名字典序排列，拼成 key1=value1&key2=value2
 */
public class DictionaryOrderUtil {

    public static String DictionaryOrderErpUtil(Map<String, Object> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            // Values are written with their toString, not URL-encoded; a null value appears as
            // "null".
            builder.append(key).append("=").append(map.get(key));
        }
        return builder.toString();
    }
}
