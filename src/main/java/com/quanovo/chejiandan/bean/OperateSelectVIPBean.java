/*
 * Holds, in ListBean, one line with flow name, code and type, goods and item ids, brand, spec,
 * prices, quantities, discount and work hours. Only sale quantity, unit price, amount and discount
 * number have setters, so those four are the values a caller can adjust after the object is built.
 * The rest are read-only here and keep their Java defaults unless filled reflectively.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

/**
 * Has no members besides ListBean and only gives it an enclosing name.
 */
public class OperateSelectVIPBean implements Serializable {


    /**
     * Static and Serializable, so a ListBean can be stored or passed on its own; no
     * serialVersionUID is declared, so changing its fields changes the computed one.
     */
    public static class ListBean implements Serializable {

        private String discountPrice;
        private String saleQty;
        private String flowName;
        private String unitPrice;
        private String cardDetailID;
        private String amount;
        private String discountNumber;
        private String bizTag;
        private String flowCode;
        /**
         * flowType is the only int here, so an absent value reads as 0, not null, and a caller
         * cannot tell a sent 0 from a defaulted one.
         */
        private int flowType;
        private String workHours;
        private String itemID;
        private String goodsID;
        private String brandName;
        private String factoryCode;
        private String spec;
        private String erpID;
        private String amountQty;
        private String qty;

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getFlowName() {
            return flowName;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public int getFlowType() {
            return flowType;
        }

        public String getWorkHours() {
            return workHours;
        }

        public String getItemID() {
            return itemID;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getSpec() {
            return spec;
        }

        public String getErpID() {
            return erpID;
        }

        public String getAmountQty() {
            return amountQty;
        }

        public String getQty() {
            return qty;
        }
    }
}
