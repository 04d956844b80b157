package com.quanovo.chejiandan.bean.check;

public class OperateRecommendObejct {

    private String PackageName;

    public String getPackageName() {
        return PackageName;
    }
}
