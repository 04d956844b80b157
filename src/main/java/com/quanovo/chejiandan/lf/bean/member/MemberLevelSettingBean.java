/*
 * Holds member-level and integral settings as one flat object with getters only. Most values are
 * strings, even counts, days and rates, so every numeric use needs parsing and a null check. The
 * three boolean fields default to false when the input leaves them out, so an absent value cannot
 * be told apart from an explicit false.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberLevelSettingBean {
    private String isValidPlateNumber;
    /**
     * Getter names keep the field spelling as it stands, lowercase c included, so getcLType and
     * getcLExpireDate must be renamed together with their fields.
     */
    private String cLType;
    private String cLExpireDate;
    private String itemIntergral;
    private String wechatAccount;
    /**
     * Rates and scales such as this one and piBonusScale are stored as text; callers must parse
     * them and decide how to handle empty or malformed values.
     */
    private String maxSheetRate;
    /**
     * The integralValidity fields split one setting into before and after days, before and after
     * months, a month, a year and a type; this class stores them separately and never combines or
     * checks them.
     */
    private String integralValidityBeforeDays;
    private String remindType;
    private String createTime;
    /**
     * Its uppercase first letter sets it apart from the other fields, and any mapper that matches
     * on field names sees exactly this spelling; renaming it changes the key it accepts while the
     * getter name stays the same.
     */
    private String MaxIntergral;
    private String piBonusScale;
    private String integralRole;
    private String integralValidityType;
    /**
     * Primitive boolean, so a missing value reads as false rather than null; the same holds for
     * sale and repair.
     */
    private boolean wash;
    private String orderDingToken;
    private boolean sale;
    private String memberDays;
    private String integralValidityYear;
    /**
     * Reminder settings come in pairs, first and second, for both integral and coupon, each with
     * its own type field; all are plain strings with no ordering enforced.
     */
    private String intergralRemindFirst;
    private String couponRemindType;
    private String surchargesIntergral;
    private String integralValidityAfterMonth;
    private String unionID;
    private String intergralRemindType;
    private String lowIntergral;
    private String couponRemindSecond;
    private String goodsIntergral;
    private String integralMoney;
    private String intergralRemindSecond;
    private String orderMinutesDingWarn;
    private String id;
    private String integralValidityBeforeMonth;
    private boolean repair;
    private String integralValidityMonth;
    private String integralValidityAfterDays;
    private String couponRemindFirst;
    /**
     * The call fields keep their own spelling, callSartTime and callendTime included, and their
     * getters copy it, so both must change together.
     */
    private String callSign;
    private String callSartTime;
    private String callState;
    private String callendTime;

    public String getIsValidPlateNumber() {
        return isValidPlateNumber;
    }

    public String getcLType() {
        return cLType;
    }

    public String getcLExpireDate() {
        return cLExpireDate;
    }

    public String getItemIntergral() {
        return itemIntergral;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public String getMaxSheetRate() {
        return maxSheetRate;
    }

    public String getIntegralValidityBeforeDays() {
        return integralValidityBeforeDays;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMaxIntergral() {
        return MaxIntergral;
    }

    public String getPiBonusScale() {
        return piBonusScale;
    }

    public String getIntegralRole() {
        return integralRole;
    }

    public String getIntegralValidityType() {
        return integralValidityType;
    }

    public boolean isWash() {
        return wash;
    }

    public String getOrderDingToken() {
        return orderDingToken;
    }

    public boolean isSale() {
        return sale;
    }

    public String getMemberDays() {
        return memberDays;
    }

    public String getIntegralValidityYear() {
        return integralValidityYear;
    }

    public String getIntergralRemindFirst() {
        return intergralRemindFirst;
    }

    public String getCouponRemindType() {
        return couponRemindType;
    }

    public String getSurchargesIntergral() {
        return surchargesIntergral;
    }

    public String getIntegralValidityAfterMonth() {
        return integralValidityAfterMonth;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getIntergralRemindType() {
        return intergralRemindType;
    }

    public String getLowIntergral() {
        return lowIntergral;
    }

    public String getCouponRemindSecond() {
        return couponRemindSecond;
    }

    public String getGoodsIntergral() {
        return goodsIntergral;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public String getIntergralRemindSecond() {
        return intergralRemindSecond;
    }

    public String getOrderMinutesDingWarn() {
        return orderMinutesDingWarn;
    }

    public String getId() {
        return id;
    }

    public String getIntegralValidityBeforeMonth() {
        return integralValidityBeforeMonth;
    }

    public boolean isRepair() {
        return repair;
    }

    public String getIntegralValidityMonth() {
        return integralValidityMonth;
    }

    public String getIntegralValidityAfterDays() {
        return integralValidityAfterDays;
    }

    public String getCouponRemindFirst() {
        return couponRemindFirst;
    }

    public String getCallSign() {
        return callSign;
    }

    public String getCallSartTime() {
        return callSartTime;
    }

    public String getCallState() {
        return callState;
    }

    public String getCallendTime() {
        return callendTime;
    }
}
