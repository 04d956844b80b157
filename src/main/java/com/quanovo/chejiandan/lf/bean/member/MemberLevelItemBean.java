package com.quanovo.chejiandan.lf.bean.member;

public class MemberLevelItemBean {

    private String levelName;
    private int id;
    private String money;

    public String getLevelName() {
        return levelName;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
