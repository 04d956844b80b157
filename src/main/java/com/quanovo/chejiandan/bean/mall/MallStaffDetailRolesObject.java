/*
 * Describes one selectable entry by id and name. It has two separate selection strings, selected
 * and isSelect, that this class keeps independent of each other.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffDetailRolesObject {

    private String name;
    private String selected;
    private String id;
    private String isSelect;
    private String shopName;

    public String getIsSelect() {
        return isSelect;
    }

    public String getShopName() {
        return shopName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSelected() {
        return selected;
    }
}
