/*
 * Holds one repair-sheet record as a flat set of private fields. Most money amounts, times,
 * mileages and IDs are Strings, while a few states are ints or booleans. No constructor or setter
 * is shown, so values can only get in through code that writes private fields directly, such as
 * reflection-based deserialization. Anything left unwritten keeps the Java default: null for
 * Strings, 0 for ints, false for booleans. Callers read the data through plain getters that do no
 * parsing, checking or defaulting, so each caller must handle null and unparsable text itself.
 */
package com.quanovo.chejiandan.bean.check;

/**
 * Exposes getters only, so after an instance is filled no shown code changes it. To add a field,
 * also add its getter, because outside code has no other way to read the value.
 */
public class OperateNewUnCheckRepairItemObject {
    /**
     * An int rather than a String, so a missing value reads back as 0 and cannot be told apart
     * from a real 0. The same holds for sheetState and payState.
     */
    private int sheetType;
    private String id;
    private String code;
    private String unionID;
    private String partnerID;
    private String managerName;
    /**
     * Money fields such as this one are kept as text exactly as received. Sums or comparisons need
     * an explicit parse, and that parse must cope with null or an empty string.
     */
    private String remainderMoney;
    private String offerCode;
    private String offerID;
    private String oilQuantity;
    private String fileUploadCode;
    /**
     * A boolean whose field name already starts with "is". Its getter is isWorker(), so
     * JavaBeans-style introspection reports a property named "worker" rather than "isWorker". Code
     * that maps by name must allow for that.
     */
    private boolean isWorker;
    private String goodsDiscountMoney;
    private String shopWayID;
    private String recvedMoney;
    private String shopID;
    private String finishedTime;
    // 施工内容
    private String repairDescription;
    /**
     * Like sheetType, this is a primitive int. An absent value becomes 0, so 0 must not be read as
     * a meaningful state unless the source always sends one.
     */
    private int sheetState;
    private String receiptsMoney;
    private String itemTotalRealMoney;
    private String finishedName;
    /**
     * Another primitive int, so it defaults to 0 when no value was written.
     */
    private int payState;
    private String orderSheetTime;
    private String receiptState;
    private String currentMileage;
    private String carID;
    private String stayInMoney;
    private String checkSheetCode;
    private String plateNumber;
    private String formerMileage;
    /**
     * Defaults to false when unset. A record with no value therefore looks the same as one that
     * reports not finished.
     */
    private boolean isFinished;
    private String surchargesTotalCheckRealMoney;
    private String fileUploadTime;
    private String cardMoneyC;
    private String cardMoneyT;
    private String signPic;
    private String cardCode;
    private String comment;
    private String cardMoneyCWriteOff;
    private String cardMoneyCDiscount;
    private String fileUploadState;
    private String nextCareDate;
    private String operatorID;
    private String brandLogo;
    private String deleteOperatorName;
    private String estimatedDeliveryTime;
    private String integralMoney;
    /**
     * Defaults to false, so a record with no value reads as not deleted.
     */
    private boolean isDelete;
    private String receiptMoney;
    private String depositMoney;
    private String createTime;
    private String evaluateState;
    private String itemTotalCheckRealMoney;
    private String billSheetShadowID;
    private String discountDescription;
    private String carModel;
    private String customerID;
    private String amountMoney;
    private String goodsCostMoney;
    private String goodsTotalMoney;
    private String orderSheetID;
    private String color;
    /**
     * The lowercase first letter followed by capitals makes the getter getvIN(). JavaBeans
     * decapitalizing turns "vIN" back into the same name, so field and property line up.
     */
    private String vIN;
    private String goodsTotalRealMoney;
    private String fileUploadMsg;
    private String checkSheetID;
    private String itemDiscountMoney;
    private String checkoutMoney;
    private String planID;
    private String customerName;

    private String lastPayTime;
    private String couponMoney;

    /**
     * Begins with two capitals. The JavaBeans rule then leaves the property name as "PIBonusMoney"
     * instead of lowercasing it, and the same applies to PIBonusScale and PIPartnerID.
     */
    private String PIBonusMoney;
    private String PIBonusScale;
    private String PIPartnerID;
    /**
     * One capital followed by another, so the property name derived from getPMoney() stays
     * "PMoney".
     */
    private String PMoney;
    private String accountCategory;
    private String allInPayID;
    private String applyPurchaseCode;
    private String applyPurchaseID;
    private String billDate;
    private String bizTag;
    private String bonusMoney;
    private String bonusScale;
    private String cardGoodsDiscountMoney;
    private String cardID;
    private String cardItemDiscountMoney;
    private String checkOutID;
    private String checkTime;
    private String deleteTime;
    private String discountMoney;
    private String externalCostMoney;
    /**
     * The f2c-prefixed fields are all Strings with no shown relation between them. Values that
     * look numeric, such as discounts, still need parsing by the caller.
     */
    private String f2cCardCode;
    private String f2cCardID;
    private String f2cCardName;
    private String f2cGoodsDiscount;
    private String f2cGrowthID;
    private String f2cItemDiscount;
    private String f2cOil;
    private String f2cSheet;
    private String faultDescription;
    private String fileUploadLevel;
    private String goodsTotalCheckRealMoney;
    /**
     * The iM-prefixed fields mirror the fileUpload fields (code, message, state, time) as a
     * separate set. Nothing here keeps the sets in step, so each may hold different or null
     * values.
     */
    private String iMCheckID;
    private String iMFileUploadCode;
    private String iMFileUploadMsg;
    private String iMFileUploadState;
    private String iMFileUploadTime;
    private String integral;
    private String integralAdd;
    /**
     * A real boolean. The two fields that follow, despite the "is" prefix, are Strings. Their
     * getters use the get prefix and they default to null, not false.
     */
    private boolean isCheck;
    /**
     * A String, so it can be null, empty or any text. A yes/no check must compare the text
     * explicitly rather than test it as a boolean.
     */
    private String isReturnSheet;
    private String isVisitSheet;
    private String itemTotalMoney;
    private String lastPayMethod;
    private String lastPayeeName;
    private String lsPayOrderId;
    private String mobilePhone;
    private String nextCareMilage;
    private String noTaxGoodsTotalCheckRealMoney;
    private String noTaxItemTotalCheckRealMoney;
    private String noTaxReceiptsMoney;
    private String noTaxSurchargesTotalCheckRealMoney;
    private String noTaxTotalCostMoney;
    private String operatorName;
    private String originalCode;
    private String originalID;
    private String pickName;
    private String pickNameID;
    private String pickQty;
    private String pickTime;
    private String shopWay;
    private String songCarRen;
    private String songCarRenPhone;
    /**
     * The field names keep their spelling as written. Renaming one also renames the derived bean
     * property, so any code that matches incoming keys to fields by name would stop filling it.
     */
    private String surchargesCostMoeny;
    private String surchargesMoeny;
    private String totalDiscountMoney;
    private String totalProfit;
    private String totalReceiptsMoney;
    private String workName;
    private String workTime;
    /**
     * The yrd-prefixed fields form a third group with the same check-ID and upload-status shape as
     * the iM group, and they are likewise independent of it.
     */
    private String yrdCheckID;
    private String yrdFileUploadCode;
    private String yrdFileUploadMsg;
    private String yrdFileUploadState;
    private String yrdFileUploadTime;

    /**
     * The getters follow their own order rather than the field order. Each one returns its field
     * unchanged, with no copy, conversion or null check.
     */
    public String getManagerName() {
        return managerName;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public String getFileUploadCode() {
        return fileUploadCode;
    }

    /**
     * Returns the raw boolean, which is false whenever no value was written.
     */
    public boolean isWorker() {
        return isWorker;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public String getShopWayID() {
        return shopWayID;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public String getShopID() {
        return shopID;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    /**
     * Returns the primitive directly, so an unset value comes back as 0, not null.
     */
    public int getSheetState() {
        return sheetState;
    }

    public String getReceiptsMoney() {
        return receiptsMoney;
    }

    public String getItemTotalRealMoney() {
        return itemTotalRealMoney;
    }

    public String getFinishedName() {
        return finishedName;
    }

    public int getPayState() {
        return payState;
    }

    public String getOrderSheetTime() {
        return orderSheetTime;
    }

    public String getReceiptState() {
        return receiptState;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public String getCarID() {
        return carID;
    }

    public String getCheckSheetCode() {
        return checkSheetCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getFormerMileage() {
        return formerMileage;
    }

    /**
     * Uses the boolean "is" form, so introspection sees the property "finished".
     */
    public boolean isFinished() {
        return isFinished;
    }

    public String getSurchargesTotalCheckRealMoney() {
        return surchargesTotalCheckRealMoney;
    }

    public String getFileUploadTime() {
        return fileUploadTime;
    }

    public String getCardMoneyC() {
        return cardMoneyC;
    }

    public String getCardMoneyT() {
        return cardMoneyT;
    }

    public String getSignPic() {
        return signPic;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getComment() {
        return comment;
    }

    public String getCardMoneyCWriteOff() {
        return cardMoneyCWriteOff;
    }

    public String getCardMoneyCDiscount() {
        return cardMoneyCDiscount;
    }

    public String getFileUploadState() {
        return fileUploadState;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getDeleteOperatorName() {
        return deleteOperatorName;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    /**
     * Uses the boolean "is" form, so introspection sees the property "delete".
     */
    public boolean isDelete() {
        return isDelete;
    }

    public String getReceiptMoney() {
        return receiptMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public String getItemTotalCheckRealMoney() {
        return itemTotalCheckRealMoney;
    }

    public String getBillSheetShadowID() {
        return billSheetShadowID;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getGoodsCostMoney() {
        return goodsCostMoney;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public String getOrderSheetID() {
        return orderSheetID;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the vehicle-identification text as stored, with no length or character check. It may
     * be null.
     */
    public String getvIN() {
        return vIN;
    }

    public String getGoodsTotalRealMoney() {
        return goodsTotalRealMoney;
    }

    public String getFileUploadMsg() {
        return fileUploadMsg;
    }

    public String getCheckSheetID() {
        return checkSheetID;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public String getPlanID() {
        return planID;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The identifiers in this block (unionID, code, sheetType, id, partnerID) come first among the
     * fields but are exposed only here, late in the getter list.
     */
    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public int getSheetType() {
        return sheetType;
    }

    public String getId() {
        return id;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    /**
     * Because of the two leading capitals, JavaBeans introspection keeps the property name
     * "PIBonusMoney" unchanged.
     */
    public String getPIBonusMoney() {
        return PIBonusMoney;
    }

    public String getPIBonusScale() {
        return PIBonusScale;
    }

    public String getPIPartnerID() {
        return PIPartnerID;
    }

    public String getPMoney() {
        return PMoney;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public String getAllInPayID() {
        return allInPayID;
    }

    public String getApplyPurchaseCode() {
        return applyPurchaseCode;
    }

    public String getApplyPurchaseID() {
        return applyPurchaseID;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getBonusMoney() {
        return bonusMoney;
    }

    public String getBonusScale() {
        return bonusScale;
    }

    public String getCardGoodsDiscountMoney() {
        return cardGoodsDiscountMoney;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardItemDiscountMoney() {
        return cardItemDiscountMoney;
    }

    public String getCheckOutID() {
        return checkOutID;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getExternalCostMoney() {
        return externalCostMoney;
    }

    public String getF2cCardCode() {
        return f2cCardCode;
    }

    public String getF2cCardID() {
        return f2cCardID;
    }

    public String getF2cCardName() {
        return f2cCardName;
    }

    public String getF2cGoodsDiscount() {
        return f2cGoodsDiscount;
    }

    public String getF2cGrowthID() {
        return f2cGrowthID;
    }

    public String getF2cItemDiscount() {
        return f2cItemDiscount;
    }

    public String getF2cOil() {
        return f2cOil;
    }

    public String getF2cSheet() {
        return f2cSheet;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public String getFileUploadLevel() {
        return fileUploadLevel;
    }

    public String getGoodsTotalCheckRealMoney() {
        return goodsTotalCheckRealMoney;
    }

    /**
     * The lowercase "get" followed by "i" keeps the property name "iMCheckID", matching the field.
     */
    public String getiMCheckID() {
        return iMCheckID;
    }

    public String getiMFileUploadCode() {
        return iMFileUploadCode;
    }

    public String getiMFileUploadMsg() {
        return iMFileUploadMsg;
    }

    public String getiMFileUploadState() {
        return iMFileUploadState;
    }

    public String getiMFileUploadTime() {
        return iMFileUploadTime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralAdd() {
        return integralAdd;
    }

    /**
     * A boolean getter, so introspection sees the property "check". An unset value reads as false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Returns a String, so a caller wanting a yes/no answer must interpret the text and handle
     * null.
     */
    public String getIsReturnSheet() {
        return isReturnSheet;
    }

    public String getIsVisitSheet() {
        return isVisitSheet;
    }

    public String getItemTotalMoney() {
        return itemTotalMoney;
    }

    public String getLastPayMethod() {
        return lastPayMethod;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public String getLsPayOrderId() {
        return lsPayOrderId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNoTaxGoodsTotalCheckRealMoney() {
        return noTaxGoodsTotalCheckRealMoney;
    }

    public String getNoTaxItemTotalCheckRealMoney() {
        return noTaxItemTotalCheckRealMoney;
    }

    public String getNoTaxReceiptsMoney() {
        return noTaxReceiptsMoney;
    }

    public String getNoTaxSurchargesTotalCheckRealMoney() {
        return noTaxSurchargesTotalCheckRealMoney;
    }

    public String getNoTaxTotalCostMoney() {
        return noTaxTotalCostMoney;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOriginalCode() {
        return originalCode;
    }

    public String getOriginalID() {
        return originalID;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    public String getPickQty() {
        return pickQty;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getShopWay() {
        return shopWay;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    /**
     * Returns the stored text as is. Any arithmetic with the other surcharge amounts needs parsing
     * first.
     */
    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalReceiptsMoney() {
        return totalReceiptsMoney;
    }

    public String getWorkName() {
        return workName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getYrdCheckID() {
        return yrdCheckID;
    }

    public String getYrdFileUploadCode() {
        return yrdFileUploadCode;
    }

    public String getYrdFileUploadMsg() {
        return yrdFileUploadMsg;
    }

    public String getYrdFileUploadState() {
        return yrdFileUploadState;
    }

    /**
     * The last getter. Like all the others, it hands back the field directly and can return null
     * when the value was never set.
     */
    public String getYrdFileUploadTime() {
        return yrdFileUploadTime;
    }
}
