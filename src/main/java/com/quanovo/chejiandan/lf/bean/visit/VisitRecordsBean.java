/*
 * Holds one entry of a visit's record list: visit time, visit people and visit content, plus ids
 * for union, sheet, shop and operator. Every value is a String stored and returned unchanged.
 * VisitDetailsBean keeps a list of these under records.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

public class VisitRecordsBean implements Serializable {
    /**
     * createTime and visitTime are separate string fields. Neither is parsed, so their format is
     * whatever was stored.
     */
    private String createTime;
    private String unionID;
    private String visitTime;
    private String visitPeople;
    /**
     * sheetID, shopID and operatorID are plain strings; nothing here checks that they point to
     * existing entries.
     */
    private String sheetID;
    private String visitContent;
    private String id;
    private String shopID;
    private String operatorID;

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setVisitPeople(String visitPeople) {
        this.visitPeople = visitPeople;
    }

    public String getVisitPeople() {
        return visitPeople;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    public String getVisitContent() {
        return visitContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorID() {
        return operatorID;
    }
}
