/*
 * Read-only option of a check section, with its text, a selected flag and a value type; nothing in
 * the class sets any field.
 */
package com.quanovo.chejiandan.bean.check;

public class OperateCheckSectionValueObject {

    private String value;
    private boolean select;
    private String valueType;

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public String getValueType() {
        return valueType;
    }
}
