package com.quanovo.chejiandan.bean;

public class JpushBean {

    private String sheetType;
    private String type;
    private String bizId;

    public String getSheetType() {
        return sheetType;
    }

    public String getType() {
        return type;
    }

    public String getBizId() {
        return bizId;
    }
}
