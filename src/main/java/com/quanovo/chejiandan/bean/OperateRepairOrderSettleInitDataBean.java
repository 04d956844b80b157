/*
 * Holds the starting data for settling an order: customer and card, totals and discount amounts by
 * kind, credit and remaining balance, point scales, payment switches and a nested total and rate.
 * All fields have only getters, so nothing here assigns them. Strings default to null and the two
 * booleans to false. Amounts and scales are Strings, so any settlement arithmetic must parse them
 * first and handle null.
 */
package com.quanovo.chejiandan.bean;

public class OperateRepairOrderSettleInitDataBean {

    private String customerID;
    private String stayInTime;
    private GoodsitemmoneyBean goodsitemmoney;
    private String userDiscountsSheet;
    private String pRemaindMoney;
    private String isOpenAllInPay;
    private String isLeshuaPay;
    private String amountMoney;
    private String itemDiscountMoney;
    private String goodsDiscountMoney;
    private String cardTimeDiscountMoney;
    private String integralAddScale;
    private String creditMoney;
    private String cardCode;
    private String cardID;
    private String cardTimeMoney;
    /**
     * A primitive boolean, so a missing value reads as false and cannot be told apart from an
     * explicit false. Its getter uses a get prefix rather than is.
     */
    private boolean hasCardTimes;
    private String integral;
    private String integralDeductionScale;
    /**
     * Also a primitive boolean with the same false default, so any check on it treats a missing
     * value as false.
     */
    private boolean canUsePRemaindMoney;

    public String getCustomerID() {
        return customerID;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    /**
     * Returns the stored nested instance, which is null if it was never written. Check for null
     * before calling its getters.
     */
    public GoodsitemmoneyBean getGoodsitemmoney() {
        return goodsitemmoney;
    }

    public String getUserDiscountsSheet() {
        return userDiscountsSheet;
    }

    public String getpRemaindMoney() {
        return pRemaindMoney;
    }

    public String getIsOpenAllInPay() {
        return isOpenAllInPay;
    }

    public String getIsLeshuaPay() {
        return isLeshuaPay;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public String getCardTimeDiscountMoney() {
        return cardTimeDiscountMoney;
    }

    public String getIntegralAddScale() {
        return integralAddScale;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardTimeMoney() {
        return cardTimeMoney;
    }

    public boolean getHasCardTimes() {
        return hasCardTimes;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralDeductionScale() {
        return integralDeductionScale;
    }

    public boolean getCanUsePRemaindMoney() {
        return canUsePRemaindMoney;
    }

    /**
     * A nested pair of total and rate, both Strings with only getters. Neither value is computed
     * from the other here.
     */
    public static class GoodsitemmoneyBean {

        private String allmoney;
        private String allmoneyrate;

        public String getAllmoney() {
            return allmoney;
        }

        public String getAllmoneyrate() {
            return allmoneyrate;
        }
    }
}
