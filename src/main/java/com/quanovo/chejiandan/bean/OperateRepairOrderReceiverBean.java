/*
 * Holds a single name with only a getter, so the name stays null unless the field is written
 * directly.
 */
package com.quanovo.chejiandan.bean;

public class OperateRepairOrderReceiverBean {

    private String name;

    public String getName() {
        return name;
    }
}
