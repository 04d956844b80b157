package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateSelectVIPBean implements Serializable {


    public static class ListBean implements Serializable {

        private String DiscountPrice;
        private String SaleQty;
        private String FlowName;
        private String UnitPrice;
        private String CardDetailID;
        private String Amount;
        private String DiscountNumber;
        private String BizTag;
        private String FlowCode;
        private int FlowType;
        private String WorkHours;
        private String ItemID;
        private String GoodsID;
        private String BrandName;
        private String FactoryCode;
        private String Spec;
        private String ErpID;
        private String AmountQty;
        private String Qty;

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setSaleQty(String saleQty) {
            this.SaleQty = saleQty;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public String getFlowName() {
            return FlowName;
        }

        public void setUnitPrice(String unitPrice) {
            this.UnitPrice = unitPrice;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setAmount(String amount) {
            this.Amount = amount;
        }

        public String getAmount() {
            return Amount;
        }

        public void setDiscountNumber(String discountNumber) {
            this.DiscountNumber = discountNumber;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public String getBizTag() {
            return BizTag;
        }

        public String getFlowCode() {
            return FlowCode;
        }

        public int getFlowType() {
            return FlowType;
        }

        public String getWorkHours() {
            return WorkHours;
        }

        public String getItemID() {
            return ItemID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public String getBrandName() {
            return BrandName;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public String getSpec() {
            return Spec;
        }

        public String getErpID() {
            return ErpID;
        }

        public String getAmountQty() {
            return AmountQty;
        }

        public String getQty() {
            return Qty;
        }
    }
}
