package com.quanovo.chejiandan.bean;

/**
 * One item of a times-count package and how many times it may be used.
 */
public class OperateCardTimeContentListBean {

    private String itemName;
    private String times;

    public String getItemName() {
        return itemName;
    }

    public String getTimes() {
        return times;
    }
}
