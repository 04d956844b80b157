/*
 * Wraps a single goods unit name, readable through its one getter.
 */
package com.quanovo.chejiandan.bean;

public class OperateGoodUnitBean {

    private String name;

    public String getName() {
        return name;
    }
}
