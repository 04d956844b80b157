/*
 * Answers permission checks by looking for an exact code in a comma-separated list read through
 * ShareUtils, with one list each for operate, mall and znc rights.
 */
package com.quanovo.chejiandan.utils;

import java.util.Arrays;

/**
 * 权限判断: 登录用户的权限编码 (逗号分隔) 中有该编码时返回 true
 */
public class CheckPermission {

    public static boolean getOperatePermission(String code) {
        return has(ShareUtils.getOperatePermission(), code);
    }

    public static boolean getMallPermission(String code) {
        return has(ShareUtils.get("mallPermission"), code);
    }

    public static boolean getZncPermission(String code) {
        return has(ShareUtils.get("zncPermission"), code);
    }

    private static boolean has(String codes, String code) {
        // Matching is by whole code, so "A1" is not found in "A10,B2"; a null or empty list denies
        // every code.
        return !StringUtils.isEmpty(codes) && Arrays.asList(codes.split(",")).contains(code);
    }
}
