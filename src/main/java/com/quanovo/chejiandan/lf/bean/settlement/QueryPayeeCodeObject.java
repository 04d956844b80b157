/*
 * Holds one payee code entry: shop, sort order, name, comment, a union marker and three method
 * state ints. Every field is private and only getters exist, so values can arrive only through
 * reflection. Plain Java code reads null for each String and 0 for each int.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class QueryPayeeCodeObject {

    private String id;
    private String createShopId;
    private String unionID;
    private String createTime;
    private int sortID;
    /**
     * These state fields and isUnion are int codes with no meanings defined here.
     */
    private int methodState;
    private int methodInState;
    private int methodOutState;
    private int isUnion;
    private String payName;
    private String payeeCode;
    private String comment;

    public String getCreateShopId() {
        return createShopId;
    }
    public String getUnionID() {
        return unionID;
    }
    public String getCreateTime() {
        return createTime;
    }
    public int getSortID() {
        return sortID;
    }
    public int getMethodState() {
        return methodState;
    }
    public int getMethodInState() {
        return methodInState;
    }
    public int getIsUnion() {
        return isUnion;
    }
    public String getPayeeCode() {
        return payeeCode;
    }
    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getPayName() {
        return payName;
    }

    public int getMethodOutState() {
        return methodOutState;
    }
}
