/*
 * Holds a goods item's sale price options as a list of named PriceListBean entries, together with
 * the salePriceType and salePriceSubType codes.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateGoodsPriceBean {

    private List<PriceListBean> priceList;
    private String salePriceType;
    private String salePriceSubType;

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public String getSalePriceType() {
        return salePriceType;
    }

    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public static class PriceListBean {

        private String salePrice;
        private String name;

        /**
         * salePrice is the one mutable field in this file, so a caller can overwrite an entry's
         * price in place while its name stays as received.
         */
        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getName() {
            return name;
        }
    }
}
