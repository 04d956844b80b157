package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserWorkAndRoleListObject {

    private String value;
    // TODO other: isSelect ['field', 'variable'] ['if (item.isSelect){', '* The check icon mirrors item.isSelect on every bind. Changing the selection needs a rebind,']

    public String getValue() {
        return value;
    }
}
