package com.quanovo.chejiandan.lf.bean.transfer;

public class IndexAbleLayoutUserBean {

    private String name;
    private String id;
    private int validMonth;
    private int isUpdateValidity;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getValidMonth() {
        return validMonth;
    }

    public int getIsUpdateValidity() {
        return isUpdateValidity;
    }
}
