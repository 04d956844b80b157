/*
 * Models a page of parts-mall orders: a total plus a list of order rows. Each row holds an order
 * number, supplier details, kind and count figures, amounts, status fields, an order type, an
 * existence flag and its own list of part lines. Apart from total and order_type, every figure,
 * amount and count is kept as a String, so any arithmetic or comparison needs parsing by the
 * caller. Each level only stores and returns values. Nothing here totals part lines into order
 * amounts or checks that they agree.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class PartsMallOrderBean {

    /**
     * An int, unlike the String total of the goods-list bean, and it reads 0 until setTotal is
     * called.
     */
    private int total;
    /**
     * Null until setList is called; getList returns the stored reference, not a copy.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. Every field has both a getter and a setter, and none is transformed on the
     * way in or out.
     */
    public static class ListBean {

        private String id;
        private String order_sn;
        private String supplier_name;
        private String kind;
        /**
         * count, kind and total_amount are stored apart from final_count, final_kind and
         * final_total_amount. Setting one never updates its final_ counterpart, so a caller that
         * changes one must set the other itself.
         */
        private String count;
        private String final_count;
        private String final_kind;
        private String total_amount;
        private String final_total_amount;
        private String status;
        private String supplier_contact_name;
        private String created_at;

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        /**
         * The only int field of the row, so it reads 0 when never set.
         */
        private int order_type;

        public String getSupplier_mobile() {
            return supplier_mobile;
        }

        public void setSupplier_mobile(String supplier_mobile) {
            this.supplier_mobile = supplier_mobile;
        }

        /**
         * Declared after its accessors, which makes no difference here because no field in this
         * class has an initializer that depends on another.
         */
        private String supplier_mobile;

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        /**
         * statusTxt is held apart from status, and neither is derived from the other here.
         */
        private String statusTxt;

        /**
         * The method isExist and the field isExist share a name, which Java allows because methods
         * and fields live in separate namespaces. The getter returns the field, and setExist
         * assigns it.
         */
        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean exist) {
            // No this. is needed because the parameter is named exist, not isExist.
            isExist = exist;
        }

        private String is_shop;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFinal_total_amount() {
            return final_total_amount;
        }

        public void setFinal_total_amount(String final_total_amount) {
            this.final_total_amount = final_total_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getFinal_kind() {
            return final_kind;
        }

        public void setFinal_kind(String final_kind) {
            this.final_kind = final_kind;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }

        public String getSupplier_contact_name() {
            return supplier_contact_name;
        }

        public void setSupplier_contact_name(String supplier_contact_name) {
            this.supplier_contact_name = supplier_contact_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinal_count() {
            return final_count;
        }

        public void setFinal_count(String final_count) {
            this.final_count = final_count;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Null until setPartslist is called, so an order row built without part lines yields null
         * from getPartslist rather than an empty list.
         */
        private List<PartslistBean> partslist;
        /**
         * Primitive boolean, so it reads false until setExist(true) is called.
         */
        private boolean isExist;

        public List<PartslistBean> getPartslist() {
            return partslist;
        }

        public void setPartslist(List<PartslistBean> partslist) {
            this.partslist = partslist;
        }

        /**
         * One part line within an order. It holds the per-line price, counts and sums as Strings,
         * each with a plain getter and setter.
         */
        public static class PartslistBean {

            /**
             * This id belongs to the part line and is separate from the enclosing order row's id.
             */
            private String id;
            private String parts_brand_name;
            private String parts_unit_name;
            private String parts_code;
            private String parts_name;
            private String final_count;

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public String getFinal_price_sum() {
                return final_price_sum;
            }

            public void setFinal_price_sum(String final_price_sum) {
                this.final_price_sum = final_price_sum;
            }

            /**
             * sales_price, sales_count and sales_price_sum are stored independently; the sum is
             * not computed from price times count here. The same holds for final_price_sum against
             * final_count.
             */
            private String sales_price;
            private String final_price_sum;

            public String getParts_code() {
                return parts_code;
            }

            public void setParts_code(String parts_code) {
                this.parts_code = parts_code;
            }

            public String getSales_price_sum() {
                return sales_price_sum;
            }

            public void setSales_price_sum(String sales_price_sum) {
                this.sales_price_sum = sales_price_sum;
            }


            public String getParts_brand_name() {
                return parts_brand_name;
            }

            public void setParts_brand_name(String parts_brand_name) {
                this.parts_brand_name = parts_brand_name;
            }


            public String getSales_count() {
                return sales_count;
            }

            public void setSales_count(String sales_count) {
                this.sales_count = sales_count;
            }

            private String sales_count;
            private String sales_price_sum;

            public String getParts_category_name() {
                return parts_category_name;
            }

            public void setParts_category_name(String parts_category_name) {
                this.parts_category_name = parts_category_name;
            }

            /**
             * The category name is set and read as given; no lookup or formatting happens in this
             * class.
             */
            private String parts_category_name;

            public String getArrival_count() {
                return arrival_count;
            }

            public void setArrival_count(String arrival_count) {
                this.arrival_count = arrival_count;
            }

            /**
             * arrival_count sits beside sales_count and final_count as a third independent count
             * string. Nothing here compares them or caps one by another.
             */
            private String arrival_count;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            /**
             * Holds whatever string was set; no formatting or validation happens here.
             */
            private String picurl;

            public String getParts_unit_name() {
                return parts_unit_name;
            }

            public void setParts_unit_name(String parts_unit_name) {
                this.parts_unit_name = parts_unit_name;
            }

            public String getParts_factory_code() {
                return parts_factory_code;
            }

            public void setParts_factory_code(String parts_factory_code) {
                this.parts_factory_code = parts_factory_code;
            }

            /**
             * Declared after its accessors; like the other part-line fields, it defaults to null
             * until its setter is called.
             */
            private String parts_factory_code;

            public String getParts_name() {
                return parts_name;
            }

            public void setParts_name(String parts_name) {
                this.parts_name = parts_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFinal_count() {
                return final_count;
            }

            public void setFinal_count(String final_count) {
                this.final_count = final_count;
            }
        }
    }
}
