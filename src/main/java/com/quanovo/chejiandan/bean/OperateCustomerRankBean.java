/*
 * Holds a customer level as levelName plus an id field, read through getters only.
 */
package com.quanovo.chejiandan.bean;

public class OperateCustomerRankBean {

    private String levelName;
    private String id;

    public String getLevelName() {
        return levelName;
    }

    public String getId() {
        return id;
    }
}
