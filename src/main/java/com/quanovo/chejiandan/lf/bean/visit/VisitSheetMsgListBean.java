/*
 * Holds one sheet-message entry: a visit issue text with its score and sortID, plus union, sheet,
 * shop and operator ids and the operator's name. Values are stored and returned unchanged by plain
 * setters and getters. VisitDetailsBean keeps a list of these under visitSheetMsgList.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

public class VisitSheetMsgListBean implements Serializable {
    /**
     * score is an int that defaults to 0 and has no range check, so a missing score reads the same
     * as a real 0.
     */
    private int score;
    private String unionID;
    private String visitIssue;
    private String createTime;
    /**
     * sortID is only stored here, and this class does no ordering, so callers that need entries in
     * sortID order must sort them.
     */
    private int sortID;
    private String sheetID;
    private String id;
    private String shopID;
    private String operatorID;
    private String operatorName;

    public void setVisitIssue(String visitIssue) {
        this.visitIssue = visitIssue;
    }

    public String getVisitIssue() {
        return visitIssue;
    }

    /**
     * The score is stored exactly as passed; negative or very large values are kept.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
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

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public int getSortID() {
        return sortID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getSheetID() {
        return sheetID;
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

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
