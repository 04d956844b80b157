package com.quanovo.chejiandan.bean;

public class MallCategoryAllBean {

    private String children;

    public String getChildren() {
        return children;
    }
}
