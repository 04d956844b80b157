/*
 * Holds one participant record that combines write-off and code fields with sign-in, audit and
 * customer details, all as read-only strings. signInState and auditState start as "0" rather than
 * null, so readers get "0" until another value replaces it. Every other field starts null.
 */
package com.quanovo.chejiandan.bean.marketing;

public class CollectorDetailObject {

    private String WriteoffState;
    /**
     * ID and id are two distinct fields, read through getID and getId. They are not aliases and
     * can hold different values.
     */
    private String ID;
    private String QrCode;
    private String Code;
    private String ItemName;
    private String plateNumber;
    private String mobilePhone;
    private String signInTime;
    private String wxNickName;
    private String headImgurl;
    private String id;
    private String customerName;
    /**
     * Defaults to "0", so getSignInState returns null only if a null replaces this value.
     * auditState below follows the same rule.
     */
    private String signInState = "0";
    private String createTime;
    private String auditName;
    private String auditState = "0";
    private String auditTime;
    private String activityName;

    public String getID() {
        return ID;
    }

    public String getWriteoffState() {
        return WriteoffState;
    }

    public String getQrCode() {
        return QrCode;
    }

    public String getCode() {
        return Code;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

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
        return signInState;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public String getId() {
        return id;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getActivityName() {
        return activityName;
    }

}
