/*
 * Holds one snapshot of turnover statistics covering customers, cars, stored-value and times
 * cards, repairs, receipts, unit prices, cost, inventory and profit. Every figure is a string with
 * a plain getter. Unlike the transfer beans, none of these getters goes through StringUtils, so
 * null or empty values reach callers unchanged. The class performs no arithmetic, so derived
 * figures such as profit, profit rate and unit prices arrive precomputed. Nothing here checks that
 * they agree with the underlying totals.
 */
package com.quanovo.chejiandan.bean.operate;

public class TurnoverStatisticsObject {
    private String newCarNum;
    private String newCustomerNum;
    private String activeCustomerNum;
    private String awayCustomerNum;
    /**
     * receiptsMoneyS, receiptsMoneyW and receiptsMoneyR sit beside totalReceiptsMoney further
     * down. This class neither adds them up nor checks them against that total.
     */
    private String receiptsMoneyS;
    private String repairMoney;
    private String cardInfoNum;
    /**
     * The casing differs between cardmoneyBuyNum and cardMoneyLastNum, and the getters keep it:
     * getCardmoneyBuyNum versus getCardMoneyLastNum. Callers must use the names exactly as they
     * stand.
     */
    private String cardmoneyBuyNum;
    private String cardmoneyBuyMoney;
    private String cardTimesBuyNum;
    private String cardTimesBuyMoney;
    private String cardTimesLastNum;
    private String cardTimesLastMoney;
    private String cardMoneyLastNum;
    private String cardMoneyLastMoney;
    private String carNum;
    private String washInNum;
    private String customerInfoNum;
    private String receiptsMoneyW;
    private String repairNowNum;
    private String repairInNum;
    private String repairCheckOutNum;
    private String repairCheckOutMoney;
    private String repairUnCompleteMoney;
    private String repairCompleteNum;
    private String repairCompleteMoney;
    private String receiptsMoneyR;
    private String totalReceiptsMoney;
    /**
     * unitPrice, unitPriceUnWash and unitPriceR are three separate stored strings. None is
     * computed from the others here.
     */
    private String unitPrice;
    private String unitPriceUnWash;
    private String costMoney;
    private String inventoryAmount;
    private String profit;
    /**
     * Stored as received; nothing here parses it or rounds it. A caller that needs a number must
     * convert it and decide how to treat null or non-numeric text.
     */
    private String profitRate;
    private String unitPriceR;

    public String getActiveCustomerNum() {
        return activeCustomerNum;
    }

    public String getCardmoneyBuyNum() {
        return cardmoneyBuyNum;
    }

    public String getRepairMoney() {
        return repairMoney;
    }

    public String getRepairNowNum() {
        return repairNowNum;
    }

    public String getCustomerInfoNum() {
        return customerInfoNum;
    }

    public String getCardmoneyBuyMoney() {
        return cardmoneyBuyMoney;
    }

    public String getCardTimesLastMoney() {
        return cardTimesLastMoney;
    }

    public String getNewCustomerNum() {
        return newCustomerNum;
    }

    public String getRepairCompleteMoney() {
        return repairCompleteMoney;
    }

    public String getRepairInNum() {
        return repairInNum;
    }

    public String getRepairUnCompleteMoney() {
        return repairUnCompleteMoney;
    }

    public String getAwayCustomerNum() {
        return awayCustomerNum;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public String getProfit() {
        return profit;
    }

    public String getCardMoneyLastNum() {
        return cardMoneyLastNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getInventoryAmount() {
        return inventoryAmount;
    }

    public String getCardTimesBuyMoney() {
        return cardTimesBuyMoney;
    }

    public String getUnitPriceUnWash() {
        return unitPriceUnWash;
    }

    public String getCardInfoNum() {
        return cardInfoNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCardMoneyLastMoney() {
        return cardMoneyLastMoney;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getCardTimesBuyNum() {
        return cardTimesBuyNum;
    }

    public String getReceiptsMoneyW() {
        return receiptsMoneyW;
    }

    public String getUnitPriceR() {
        return unitPriceR;
    }

    public String getReceiptsMoneyS() {
        return receiptsMoneyS;
    }

    public String getReceiptsMoneyR() {
        return receiptsMoneyR;
    }

    public String getRepairCheckOutNum() {
        return repairCheckOutNum;
    }

    public String getCardTimesLastNum() {
        return cardTimesLastNum;
    }

    public String getNewCarNum() {
        return newCarNum;
    }

    public String getRepairCompleteNum() {
        return repairCompleteNum;
    }

    public String getRepairCheckOutMoney() {
        return repairCheckOutMoney;
    }

    public String getWashInNum() {
        return washInNum;
    }

    /**
     * Returned as stored, like every getter in this class, so formatting such as default zeros has
     * to happen where the value is displayed.
     */
    public String getTotalReceiptsMoney() {
        return totalReceiptsMoney;
    }
}
