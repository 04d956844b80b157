/*
 * Bundles one MallStaffDetailUserObject with three lists: one list of MallStaffDetailStoreObject
 * and two lists of MallStaffDetailRolesObject. Each is returned exactly as held.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class MallStaffDetailObject {

    private List<MallStaffDetailStoreObject> belongShopList;
    private List<MallStaffDetailRolesObject> roles;
    /**
     * shopList uses the roles element type, not the store type that belongShopList uses.
     */
    private List<MallStaffDetailRolesObject> shopList;
    private MallStaffDetailUserObject user;

    public List<MallStaffDetailStoreObject> getBelongShopList() {
        return belongShopList;
    }

    public List<MallStaffDetailRolesObject> getRoles() {
        return roles;
    }

    public List<MallStaffDetailRolesObject> getShopList() {
        return shopList;
    }

    public MallStaffDetailUserObject getUser() {
        return user;
    }
}
