/*
 * Name and code pair set once by the constructor. With no setters, changing either means building
 * a new object.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateProcureMatchingBean {

    private String name;
    private String code;

    public OperateProcureMatchingBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
