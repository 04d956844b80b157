/*
 * Holds one page of advance orders: a total and a list of Item rows. Each Item extends the
 * sales-promotion order list type and adds its own order fields. These include plain, conform_ and
 * final_ variants of kind, count and amount, plus raw status codes next to ready-made display
 * text. Item is a non-static inner class, so every instance is tied to an enclosing
 * AdvanceOrderListObject and cannot be created without one.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class AdvanceOrderListObject {

    /**
     * total is text and is not derived from list; nothing here keeps the two in step, and it must
     * be parsed before any arithmetic.
     */
    private String total;
    /**
     * Null until set, so an absent page body is not the same as an empty list.
     */
    private List<Item> list;

    public void setTotal(String total) {
        this.total = total;
    }
    public String getTotal() {
        return total;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }
    public List<Item> getList() {
        return list;
    }

    /**
     * Fields declared here are separate from the parent's; if the parent declares fields with the
     * same names, these hide them rather than replace them.
     */
    public class Item extends com.quanovo.chejiandan.bean.promotion.SalesPromotionOrderListObject {

        private String id;
        private String order_sn;
        private String kind;
        private String final_kind;
        private String is_shop;
        /**
         * created_idTxt is display text for created_id, and the two are set independently.
         */
        private String created_idTxt;
        private String order_typeTxt;
        private String total_amount;
        private String conform_total_amount;
        private String final_total_amount;
        private String shop_user_name;
        /**
         * The counts are ints and default to 0 when never set, while the matching amounts are
         * strings that stay null, so a zero count cannot be told apart from a missing one.
         */
        private int conform_count;
        private int final_count;
        private int count;
        private String supplier_name;
        private String created_id;
        /**
         * status and statusTxt are separate fields; changing one does not update the other, and
         * the same holds for pay_status and pay_statusTxt.
         */
        private String statusTxt;
        private String status;
        private String buy_customer_id;
        private String created_at;
        private String supply_org_id;
        private String pay_statusTxt;
        /**
         * pay_status is an int while status is a String, so the two codes are read and compared
         * differently.
         */
        private int pay_status;
        private String conform_kind;

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setSupply_org_id(String supply_org_id) {
            this.supply_org_id = supply_org_id;
        }
        public String getSupply_org_id() {
            return supply_org_id;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
        public String getSupplier_name() {
            return supplier_name;
        }

        public void setBuy_customer_id(String buy_customer_id) {
            this.buy_customer_id = buy_customer_id;
        }
        public String getBuy_customer_id() {
            return buy_customer_id;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
        public String getKind() {
            return kind;
        }

        public void setFinal_kind(String final_kind) {
            this.final_kind = final_kind;
        }
        public String getFinal_kind() {
            return final_kind;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
        public int getPay_status() {
            return pay_status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
        public String getOrder_sn() {
            return order_sn;
        }

        public void setCreated_id(String created_id) {
            this.created_id = created_id;
        }
        public String getCreated_id() {
            return created_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
        public String getCreated_at() {
            return created_at;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }
        public String getIs_shop() {
            return is_shop;
        }

        public void setConform_kind(String conform_kind) {
            this.conform_kind = conform_kind;
        }
        public String getConform_kind() {
            return conform_kind;
        }

        /**
         * count, conform_count and final_count can diverge, because each setter writes only its
         * own field.
         */
        public void setCount(int count) {
            this.count = count;
        }
        public int getCount() {
            return count;
        }

        public void setConform_count(int conform_count) {
            this.conform_count = conform_count;
        }
        public int getConform_count() {
            return conform_count;
        }

        public void setFinal_count(int final_count) {
            this.final_count = final_count;
        }
        public int getFinal_count() {
            return final_count;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
        public String getTotal_amount() {
            return total_amount;
        }

        public void setConform_total_amount(String conform_total_amount) {
            this.conform_total_amount = conform_total_amount;
        }
        public String getConform_total_amount() {
            return conform_total_amount;
        }

        public void setFinal_total_amount(String final_total_amount) {
            this.final_total_amount = final_total_amount;
        }
        public String getFinal_total_amount() {
            return final_total_amount;
        }

        public void setShop_user_name(String shop_user_name) {
            this.shop_user_name = shop_user_name;
        }
        public String getShop_user_name() {
            return shop_user_name;
        }

        public void setOrder_typeTxt(String order_typeTxt) {
            this.order_typeTxt = order_typeTxt;
        }
        public String getOrder_typeTxt() {
            return order_typeTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }
        public String getStatusTxt() {
            return statusTxt;
        }

        public void setPay_statusTxt(String pay_statusTxt) {
            this.pay_statusTxt = pay_statusTxt;
        }
        public String getPay_statusTxt() {
            return pay_statusTxt;
        }

        public void setCreated_idTxt(String created_idTxt) {
            this.created_idTxt = created_idTxt;
        }
        public String getCreated_idTxt() {
            return created_idTxt;
        }

    }

}
