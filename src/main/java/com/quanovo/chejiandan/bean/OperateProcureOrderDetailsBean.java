package com.quanovo.chejiandan.bean;

public class OperateProcureOrderDetailsBean {

    private PurchaseSheetBean PurchaseSheet;

    public PurchaseSheetBean getPurchaseSheet() {
        return PurchaseSheet;
    }

    public static class PurchaseSheetBean {

        private String BuyName;
        private String AmountMoney;
        private String StayInMoney;

        public String getBuyName() {
            return BuyName;
        }

        public String getAmountMoney() {
            return AmountMoney;
        }

        public String getStayInMoney() {
            return StayInMoney;
        }
    }
}
