/*
 * Read-only record of a member level: its name, id and money, all as strings.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberLevelItemBean {

    private String levelName;
    private String id;
    private String money;

    public String getLevelName() {
        return levelName;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
