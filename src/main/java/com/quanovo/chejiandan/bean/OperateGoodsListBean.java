package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateGoodsListBean {

    private List<ItemsBean> Items;
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {

        private String Inventory;
        private String Qty;
        private String DiscountPriceOne;

        public void setInventory(String inventory) {
            this.Inventory = inventory;
        }

        public String getQty() {
            return Qty;
        }

        public String getDiscountPriceOne() {
            return DiscountPriceOne;
        }
    }
}
