/*
 * Read-only id and name of a settlement coupon; the class assigns neither.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateSettleCouponObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
