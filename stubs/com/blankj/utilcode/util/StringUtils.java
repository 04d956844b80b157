// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): string checks.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
