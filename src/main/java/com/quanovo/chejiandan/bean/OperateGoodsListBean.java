/*
 * Holds a goods list as Items, a list of nested ItemsBean rows, plus an int TotalSize stored apart
 * from that list, so the two counts are not tied together by this class.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateGoodsListBean {

    private List<ItemsBean> Items;
    /**
     * TotalSize is a primitive int that reads 0 when absent. Items is never initialized here and
     * can be null, so check it before iterating.
     */
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {

        private String ID;
        private String goodsName;
        private String goodsCode;
        private String brandName;
        private String spec;
        private String inventory;
        private String qty;
        private String discountPriceOne;

        public String getID() {
            return ID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSpec() {
            return spec;
        }

        /**
         * inventory is the only field in ItemsBean with a setter, and it has no getter, so it can
         * be written from outside but not read back through this class.
         */
        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getQty() {
            return qty;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
