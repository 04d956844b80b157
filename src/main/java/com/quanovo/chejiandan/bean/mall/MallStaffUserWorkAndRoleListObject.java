package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserWorkAndRoleListObject {

    private String value;
    // TODO other: isSelect ['field', 'variable'] ['if (item.isSelect){']

    public String getValue() {
        return value;
    }
}
