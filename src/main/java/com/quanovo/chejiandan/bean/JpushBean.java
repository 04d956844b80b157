/*
 * Carries a sheetType string, an int type and a bizId string, read only through getters; type
 * reads 0 when unset.
 */
package com.quanovo.chejiandan.bean;

public class JpushBean {

    private String sheetType;
    private int type;
    private String bizId;

    public String getSheetType() {
        return sheetType;
    }

    public int getType() {
        return type;
    }

    public String getBizId() {
        return bizId;
    }
}
