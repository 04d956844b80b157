package com.quanovo.chejiandan.bean;

public class OperateProcureOrderDetailsBean {

    private PurchaseSheetBean PurchaseSheet;

    public PurchaseSheetBean getPurchaseSheet() {
        return PurchaseSheet;
    }

    public static class PurchaseSheetBean {

        private String buyName;
        private String amountMoney;
        private String stayInMoney;
        private String id;

        public String getBuyName() {
            return buyName;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getId() {
            return id;
        }
    }
}
