package com.quanovo.chejiandan.bean;

public class OperateAlwaysProjectListBean {

    private String id;

    public String getId() {
        return id;
    }
}
