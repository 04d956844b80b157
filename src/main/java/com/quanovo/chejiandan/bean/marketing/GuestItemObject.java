/*
 * Read-only record of one guest of a marketing activity. It groups the activity's time window and
 * name, the QR code the guest came through, the guest's contact, vehicle and WeChat data, and the
 * sign-in and audit progress. No field has a setter, so each stays null unless filled by
 * reflection.
 */
package com.quanovo.chejiandan.bean.marketing;

public class GuestItemObject {

    /**
     * Times are plain strings in whatever format arrives; the class neither parses nor orders
     * them, so any date comparison must parse them first.
     */
    private String startTime;
    private String endTime;
    private String activityName;
    private String qrInShopPath;
    private String headImgurl;
    private String mobilePhone;
    private String plateNumber;
    private String customerName;
    private String customerUnitName;
    private String qrName;
    private String createTime;
    private String wxNickName;
    /**
     * Sign-in state and time are separate strings, and nothing here keeps them consistent with
     * each other.
     */
    private String signInState;
    private String signInTime;
    /**
     * Audit state and time work like the sign-in pair: states are compared as text and no link
     * between the two is enforced.
     */
    private String auditState;
    private String auditTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getQrInShopPath() {
        return qrInShopPath;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerUnitName() {
        return customerUnitName;
    }

    public String getQrName() {
        return qrName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getSignInState() {
        return signInState;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getAuditTime() {
        return auditTime;
    }
}
