/*
 * Describes one work group as six read-only strings filled only by direct field writes, so unset
 * ones read null. sortID is text, so compared as a string it puts 10 before 9.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserWorkGroupsObject {

    private String unionID;
    private String createTime;
    private String sortID;
    private String name;
    private String id;
    private String shopID;

    public String getUnionID() {
        return unionID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSortID() {
        return sortID;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }
}
