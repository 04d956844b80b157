/*
 * Holds a settings record with a type, month count, renewal months, amount, comment and shop and
 * union ids. It declares only getters, so each field keeps null or 0 unless something writes it
 * directly, for example reflection-based population.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class EnterSettingObject {

    private String comment;
    private String createTime;
    private String id;
    private int inType;
    /**
     * money and renewalMonth are Strings while month is an int, so arithmetic on them needs
     * parsing first.
     */
    private String money;
    private int month;
    private String renewalMonth;
    private String shopID;
    private String unionID;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getInType() {
        return inType;
    }

    public String getMoney() {
        return money;
    }

    public int getMonth() {
        return month;
    }

    public String getRenewalMonth() {
        return renewalMonth;
    }

    public String getShopID() {
        return shopID;
    }

    public String getUnionID() {
        return unionID;
    }
}
