/*
 * Holds one entry of a location change history: the before and after values, the operator and
 * operator id, the sheet, shop, space and union ids, and a creation time. Only getters are
 * declared, so the fields stay null unless they are written directly, for example by
 * reflection-based population. Nothing here orders or compares entries.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class LocationChangeHistoryObject {

    private String after;
    private String before;
    private String createTime;
    private String id;
    private String operator;
    private String operatorID;
    private String sheetID;
    private String shopID;
    private String shopName;
    private String spaceID;
    private String unionID;

    public String getAfter() {
        return after;
    }

    public String getBefore() {
        return before;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSpaceID() {
        return spaceID;
    }

    public String getUnionID() {
        return unionID;
    }

}
