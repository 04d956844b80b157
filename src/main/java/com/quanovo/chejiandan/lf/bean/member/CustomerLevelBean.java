/*
 * Holds one customer's level record as strings and exposes it only through getters, so without
 * setters or constructor arguments each field stays null until code outside this class sets it
 * reflectively.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class CustomerLevelBean {
    /**
     * Kept as text rather than a boolean, so callers must compare its string value.
     */
    private String isNow;
    private String unionID;
    private String createTime;
    private String levelID;
    private String customerID;
    private String id;
    private String endTime;

    public String getIsNow() {
        return isNow;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return endTime;
    }
}
