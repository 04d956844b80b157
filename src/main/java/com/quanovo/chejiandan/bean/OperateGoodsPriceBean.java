package com.quanovo.chejiandan.bean;

public class OperateGoodsPriceBean {

    private String PriceList;
    private String SalePriceType;
    private String SalePriceSubType;

    public String getPriceList() {
        return PriceList;
    }

    public String getSalePriceType() {
        return SalePriceType;
    }

    public String getSalePriceSubType() {
        return SalePriceSubType;
    }

    public static class PriceListBean {

        private String SalePrice;
        private String Name;

        public void setSalePrice(String salePrice) {
            this.SalePrice = salePrice;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getName() {
            return Name;
        }
    }
}
