/*
 * Holds supplier entries in Items, each a read-only id, supplier name and discountPriceOne. An int
 * TotalSize, defaulting to 0, is kept separately from the list size.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateSupplierListBean {

    private List<ItemsBean> Items;
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {

        private String id;
        private String supplierName;
        private String discountPriceOne;

        public String getId() {
            return id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
