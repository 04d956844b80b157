package com.quanovo.chejiandan.lf.bean.transfer;

public class IndexAbleLayoutUserBean {

    private String name;
    private String id;
    private String validMonth;
    private String isUpdateValidity;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getValidMonth() {
        return validMonth;
    }

    public String getIsUpdateValidity() {
        return isUpdateValidity;
    }
}
