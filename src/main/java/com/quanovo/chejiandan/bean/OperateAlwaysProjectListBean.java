/*
 * Describes one list entry with price, work hours, discount, category and sort values, all held as
 * strings behind getters. Numeric-looking fields such as unitPrice, workHours and discountPrice
 * must be parsed by the caller, and null or non-numeric text reaches that parse unchanged.
 */
package com.quanovo.chejiandan.bean;

public class OperateAlwaysProjectListBean {

    private String id;
    private String unitPrice;
    private String workHours;
    /**
     * name and itemName are separate fields; the class never falls back from one to the other when
     * either is null.
     */
    private String name;
    private String itemName;
    private String discountPrice;
    private String discountNumber;
    private String categoryID;
    private String itemCode;
    private String bizTag;
    private String sortID;

    public String getId() {
        return id;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getName() {
        return name;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getSortID() {
        return sortID;
    }
}
