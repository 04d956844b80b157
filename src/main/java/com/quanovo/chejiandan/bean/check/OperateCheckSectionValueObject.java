package com.quanovo.chejiandan.bean.check;

public class OperateCheckSectionValueObject {

    private String Value;
    private boolean Select;
    private String ValueType;

    public String getValue() {
        return Value;
    }

    public boolean isSelect() {
        return Select;
    }

    public String getValueType() {
        return ValueType;
    }
}
