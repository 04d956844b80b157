/*
 * Holds one staff user's record: identifiers, profile text, shop and role references, and three
 * boolean states. Every field is read-only here, with no setters, so an instance only carries the
 * values it was given before use. Most values, including the join date and salary, are plain
 * strings that are not parsed.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffDetailUserObject {

    private String unionID;
    private String code;
    private String name;
    private String comment;
    private String gender;
    private String isSuper;
    private String roleID;
    private String shopName;
    private String shopID;
    /**
     * passwordCipher is returned exactly as stored, with no transformation.
     */
    private String passwordCipher;
    private String salary;
    private String appMsgStat;
    private String operatorName;
    /**
     * joinDate is kept as text, so this class applies no date format or ordering.
     */
    private String joinDate;
    private String id;
    private String customerRoleID;
    private String avatar;
    private String mallState;
    private String phone;
    private String accountName;
    private String shortSpelling;
    /**
     * The three booleans start false until given a value. isSignApp() reads isSignApp, and
     * isWorkState and isAccountState read the fields with matching names.
     */
    private boolean workState;
    private boolean isSignApp;
    private boolean accountState;

    public boolean isSignApp() {
        return isSignApp;
    }

    public String getShopID() {
        return shopID;
    }

    public boolean isAccountState() {
        return accountState;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public String getGender() {
        return gender;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getIsSuper() {
        return isSuper;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPasswordCipher() {
        return passwordCipher;
    }

    public String getSalary() {
        return salary;
    }

    public String getAppMsgStat() {
        return appMsgStat;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public boolean isWorkState() {
        return workState;
    }

    public String getId() {
        return id;
    }

    public String getCustomerRoleID() {
        return customerRoleID;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMallState() {
        return mallState;
    }

    public String getPhone() {
        return phone;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

}
