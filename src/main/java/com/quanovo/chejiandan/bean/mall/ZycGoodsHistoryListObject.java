/*
 * Groups rows of parts under one date. The outer object holds the date and a list of rows, and
 * each row is an inner-class instance that carries prices, counts, order IDs, stock and location
 * as strings. Every field has a plain getter and setter, so no amount or count is parsed, summed
 * or checked here. The row class is not static, so each row is tied to an enclosing list object.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class ZycGoodsHistoryListObject {

    private String date;

    /**
     * This keeps the caller's list reference as set, so the rows and this object share one list;
     * it stays null until setParts_list or a direct field write fills it.
     */
    private List<ZycGoodsHistoryItemObject> parts_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ZycGoodsHistoryItemObject> getParts_list() {
        return parts_list;
    }

    public void setParts_list(List<ZycGoodsHistoryItemObject> parts_list) {
        this.parts_list = parts_list;
    }

    /**
     * Because the class is not static, creating a row from outside needs an enclosing instance,
     * written as list.new ZycGoodsHistoryItemObject(), and each row keeps a hidden reference to
     * that list object.
     */
    public class ZycGoodsHistoryItemObject {
        private String factory_code;

        /**
         * The counts are text, so a final_count of 5 and a return_count of 2 must both be parsed
         * before any arithmetic, such as 5 minus 2.
         */
        private String final_count;

        private String price;//实时售价

        private String costPrice;//历史售价
        private String id;

        private String inSheetId;

        private String sales_order_id;

        private String sales_order_parts_id;

        /**
         * JavaBeans decapitalizes getGoodsID to the property goodsID, while field-based mapping
         * keeps the name GoodsID.
         */
        private String GoodsID;

        private String parts_bottom;//库存(配件余量)

        private String location;//仓库编号

        public String getParts_bottom() {
            return parts_bottom;
        }

        public void setParts_bottom(String parts_bottom) {
            this.parts_bottom = parts_bottom;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getCostPrice() {
            return costPrice;
        }

        /**
         * These four fields are declared after several methods, but field order in the source has
         * no effect, so they belong to the row just like the fields above.
         */
        private String return_count;

        private String code;

        private String brand_name;

        private String showName;

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getInSheetId() {
            return inSheetId;
        }

        public void setInSheetId(String inSheetId) {
            this.inSheetId = inSheetId;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSales_order_id() {
            return sales_order_id;
        }

        public void setSales_order_id(String sales_order_id) {
            this.sales_order_id = sales_order_id;
        }

        public String getSales_order_parts_id() {
            return sales_order_parts_id;
        }

        public void setSales_order_parts_id(String sales_order_parts_id) {
            this.sales_order_parts_id = sales_order_parts_id;
        }

        public String getFinal_count() {
            return final_count;
        }

        public void setFinal_count(String final_count) {
            this.final_count = final_count;
        }

        public String getReturn_count() {
            return return_count;
        }

        public void setReturn_count(String return_count) {
            this.return_count = return_count;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Nothing derives showName from brand_name or code, so it holds only what was set.
         */
        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
