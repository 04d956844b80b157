/*
 * Holds one sales order's warehouse detail: order and sales numbers, creation time, buyer name and
 * count, and a list of detail lines. Each SheetDetailListBean carries read-only text counts. It
 * also carries two int fields and a location that have setters, so a screen can record per line
 * how many to input, how many may be returned and where the part sits.
 */
package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class PartsMallSalesOrderWarehouseDetailsBean {

    private String order_sn;
    private String created_at;
    private String buy_name;
    private String sales_sn;
    private ArrayList<SheetDetailListBean> detail;
    private String buy_count;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getBuy_name() {
        return buy_name;
    }

    public String getSales_sn() {
        return sales_sn;
    }

    public ArrayList<SheetDetailListBean> getDetail() {
        return detail;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public static class SheetDetailListBean {
        /**
         * inputQry and canReturnQty are ints that start at 0 and change only through their
         * setters. Nothing here bounds them against sales_count or return_count.
         */
        private int inputQry;
        /**
         * These counts are text, for example sales_count "5" and return_count "2". A difference
         * such as 5 - 2 = 3 needs both parsed first, and null handled.
         */
        private String return_count;
        private String sales_count;
        private String parts_id;
        private String parts_name;
        private String parts_brand_name;
        private String final_count;
        private String retrogressive_num;
        private int canReturnQty;
        /**
         * location has a setter, so it can be overwritten after the object is filled.
         */
        private String location;

        public int getInputQry() {
            return inputQry;
        }

        public void setInputQry(int inputQry) {
            this.inputQry = inputQry;
        }

        public String getReturn_count() {
            return return_count;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getParts_id() {
            return parts_id;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getFinal_count() {
            return final_count;
        }

        public String getRetrogressive_num() {
            return retrogressive_num;
        }

        public void setCanReturnQty(int canReturnQty) {
            this.canReturnQty = canReturnQty;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
