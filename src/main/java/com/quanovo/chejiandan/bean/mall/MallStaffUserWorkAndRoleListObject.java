package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserWorkAndRoleListObject {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * Read directly by the check adapter; true while the item is chosen.
     */
    public boolean isSelect;
}
