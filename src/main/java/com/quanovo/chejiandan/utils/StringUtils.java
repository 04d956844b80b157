/*
 * String helpers that tolerate null and treat the literal text "null" as empty, along with null
 * and "".
 */
package com.quanovo.chejiandan.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、"" 和 "null" 都算空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    /**
     * 空值返回 ""
     */
    public static String getNullOrString(Object obj) {
        // The check is made on toString, so an object whose text is "null" also gives "".
        return obj == null || isEmpty(obj.toString()) ? "" : obj.toString();
    }

    /**
     * 空值返回 "0", 用于金额和数量
     */
    public static String getNullOrStringNum(Object obj) {
        // Example: null, "" and "null" give "0", while "12.5" is returned unchanged.
        return obj == null || isEmpty(obj.toString()) ? "0" : obj.toString();
    }

    public static boolean isEquals(String a, String b) {
        // Two nulls count as equal. A null and any string do not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 除以 0 得到的折扣 (Infinity、NaN、∞) 返回 true
     */
    public static boolean isInfinite(String str) {
        if (isEmpty(str)) {
            return false;
        }
        // The infinity sign and U+FFFD, the replacement character, are checked first because text
        // containing them does not parse as a double.
        if (str.contains("∞") || str.contains("\uFFFD")) {
            return true;
        }
        try {
            double value = Double.parseDouble(str);
            // Double.parseDouble accepts "Infinity", "-Infinity" and "NaN", so those strings also
            // return true.
            return Double.isInfinite(value) || Double.isNaN(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
