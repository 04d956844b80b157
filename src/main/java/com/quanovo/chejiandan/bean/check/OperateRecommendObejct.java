/*
 * Read-only holder of one package name; no code here assigns it.
 */
package com.quanovo.chejiandan.bean.check;

public class OperateRecommendObejct {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
