/*
 * Describes one subject node, with its id, parent id, level, sort key and a hasChildren flag, as
 * Serializable fields that have getters and no setters.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import java.io.Serializable;

public class IncomeExpensesSubjectObject implements Serializable {

    private String feeState;
    private String unionID;
    private String bizType;
    /**
     * parentID, nodeLevel and sortID are Strings, so sorting or comparing them without parsing
     * uses text order, which puts "10" before "9".
     */
    private String parentID;
    private String itemText;
    private String createTime;
    private String sortID;
    private String nodeLevel;
    /**
     * hasChildren is the only boolean and reads false until filled; its getter takes the isXxx
     * form as isHasChildren.
     */
    private boolean hasChildren;
    private String comment;
    private String id;
    private String shopID;
    private String subject;
    private String createType;
    /**
     * feeState, feeType, bizType and createType are free text; nothing here restricts their
     * values.
     */
    private String feeType;

    public String getUnionID() {
        return unionID;
    }

    public String getBizType() {
        return bizType;
    }

    public String getFeeState() {
        return feeState;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public String getSubject() {
        return subject;
    }

    public String getCreateType() {
        return createType;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getParentID() {
        return parentID;
    }

    public String getItemText() {
        return itemText;
    }

    public String getNodeLevel() {
        return nodeLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSortID() {
        return sortID;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }
}
