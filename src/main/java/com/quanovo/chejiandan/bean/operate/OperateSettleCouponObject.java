package com.quanovo.chejiandan.bean.operate;

public class OperateSettleCouponObject {

    private String id;

    public String getId() {
        return id;
    }
}
