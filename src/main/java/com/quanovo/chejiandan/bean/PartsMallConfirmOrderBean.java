/*
 * Holds the line items of an order being confirmed, split into two lists, intell and shop, of
 * nearly the same shape: part id, price, count, name and brand. Prices are text while count is an
 * int, so a line total needs parsing: price "12.5" with count 4 gives 50.0. On IntellBean only
 * count can be changed. ShopBean has setters for every field, so shop lines can be built or edited
 * in code.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class PartsMallConfirmOrderBean {

    /**
     * Both lists are null when absent. The getters return the stored list itself, so edits made
     * through it change this object.
     */
    private List<IntellBean> intell;
    private List<ShopBean> shop;

    public List<IntellBean> getIntell() {
        return intell;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public static class IntellBean {
        private String parts_id;
        private String price;
        private int count;
        private String nameCn;
        private String brand_name;

        public String getParts_id() {
            return parts_id;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        /**
         * Sets the count with no lower bound, so a zero or negative value is stored as given.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public String getNameCn() {
            return nameCn;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }

    public static class ShopBean {
        private String parts_id;
        private String price;
        private int count;
        private String nameCn;
        private String brand_name;
        /**
         * code, factory_code, imgs and unit_name can be set, but they have no getter here.
         */
        private String code;
        private String factory_code;
        private String imgs;
        private String unit_name;

        public String getParts_id() {
            return parts_id;
        }

        public void setParts_id(String parts_id) {
            this.parts_id = parts_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
