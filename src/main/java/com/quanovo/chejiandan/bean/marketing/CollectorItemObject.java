/*
 * Holds one list entry with customer details plus sign-in and audit fields, all as read-only
 * strings. The field names mix camelCase and capitalised forms, while the getters use bean casing,
 * for example getSignInState for SignInState.
 */
package com.quanovo.chejiandan.bean.marketing;

public class CollectorItemObject {

    private String id;
    private String wxNickName;
    private String mobilePhone;
    private String headImgurl;
    private String customerName;
    /**
     * SignInState and AuditState start as "0", so an entry that was given no state reads "0"
     * rather than null.
     */
    private String SignInState = "0";
    private String AuditState = "0";
    private String SignInTime;
    private String CreateTime;
    private String AuditName;
    private String AuditTime;
    private String ActivityName;

    public String getWxNickName() {
        return wxNickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSignInState() {
        return SignInState;
    }

    public String getAuditState() {
        return AuditState;
    }

    public String getSignInTime() {
        return SignInTime;
    }

    public String getId() {
        return id;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getActivityName() {
        return ActivityName;
    }

}
