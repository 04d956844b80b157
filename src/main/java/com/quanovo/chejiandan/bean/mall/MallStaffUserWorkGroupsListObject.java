/*
 * Pairs a shop ID with a list of work groups. setWorkGroups keeps the caller's list reference
 * rather than a copy, so later edits to that list show through getWorkGroups.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class MallStaffUserWorkGroupsListObject {

    private String ShopID;
    private List<MallStaffUserWorkGroupsObject> workGroups;

    public List<MallStaffUserWorkGroupsObject> getWorkGroups() {
        return workGroups;
    }

    public void setWorkGroups(List<MallStaffUserWorkGroupsObject> workGroups) {
        this.workGroups = workGroups;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }
}
