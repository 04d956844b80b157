/*
 * Holds a list of package entries in Items, with an int TotalSize kept apart from Items.size().
 * Each ItemsBean pairs read-only id, name and discountPriceOne with two UI-state flags and a
 * detail list that callers can attach later.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateServicePackageListBean {

    private List<ItemsBean> Items;
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {

        /**
         * check and open default to false and, with the detail list, are the only fields here that
         * have setters. They are independent, so an open entry need not be checked.
         */
        private boolean check;
        private boolean open;
        private String id;
        private String name;
        private List<OperateServicePackageDetailsBean> detailsBeans;
        private String discountPriceOne;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<OperateServicePackageDetailsBean> getDetailsBeans() {
            return detailsBeans;
        }

        public void setDetailsBeans(List<OperateServicePackageDetailsBean> detailsBeans) {
            this.detailsBeans = detailsBeans;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
