/*
 * Describes one role assignment of a staff user, carrying shop, work group and technician level
 * IDs alongside their names. All eleven fields are read-only strings filled only by direct field
 * writes, and any field left unwritten reads as null.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserRoleObject {

    private String unionID;
    private String ShopName;
    private String workGroupsID;
    private String roleName;
    /**
     * Use this name as it stands; the getter getCreaTetime has the same spelling, so a rename must
     * touch both.
     */
    private String creaTetime;
    private String id;
    private String shopID;
    private String userID;
    private String workGroupsName;
    private String technicianLevelID;
    private String technicianLevelName;

    public String getWorkGroupsName() {
        return workGroupsName;
    }

    public String getTechnicianLevelName() {
        return technicianLevelName;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getWorkGroupsID() {
        return workGroupsID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCreaTetime() {
        return creaTetime;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }

    public String getUserID() {
        return userID;
    }

    public String getTechnicianLevelID() {
        return technicianLevelID;
    }
}
