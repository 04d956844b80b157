/*
 * Holds a list of past project rows, each with an itemName, a billDate and a discountPriceOne
 * value, all read through getters.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateHistoryProjectListBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private String itemName;

        /**
         * billDate is text, not a date type, so sorting or comparing rows by date requires parsing
         * it first.
         */
        private String billDate;

        public String getItemName() {
            return itemName;
        }

        public String getBillDate() {
            return billDate;
        }

        private String discountPriceOne;

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
