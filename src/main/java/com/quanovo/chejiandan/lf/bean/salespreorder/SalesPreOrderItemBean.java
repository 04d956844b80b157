/*
 * Holds a summary of one pre-order as 24 text fields, a smaller set than SalesPreOrderDetailBean
 * with no line items or nested lists. Each setter stores its argument unchanged and each getter
 * returns it, so every field is null until set and nothing is computed or validated. Several
 * values pair a raw code with a Txt value, and the class keeps no link between the two.
 */
package com.quanovo.chejiandan.lf.bean.salespreorder;

/**
 * The class does not override equals or hashCode. List lookups such as contains or indexOf
 * therefore match only the same object, not another bean with equal values.
 */
public class SalesPreOrderItemBean {

    /**
     * ids here are text, so equality is string equality: "5" and "05" differ.
     */
    private String id;
    private String supply_org_id;
    private String supplier_name;
    private String buy_customer_id;
    /**
     * kind, count and total_amount each appear in plain, final_ and conform_ forms. They are
     * stored independently, and no form is computed from another.
     */
    private String kind;
    private String final_kind;
    private String pay_status;
    private String status;
    private String order_sn;
    private String created_id;
    /**
     * created_at is a free-form string, so any date parsing must match the format of the supplied
     * data.
     */
    private String created_at;
    /**
     * is_shop is a text flag; this class compares nothing and never interprets it as a boolean.
     */
    private String is_shop;
    private String conform_kind;
    /**
     * Counts and amounts are text and must be parsed before arithmetic. For instance, new
     * BigDecimal("99.90") keeps two decimal places, while a null value makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String count;
    private String conform_count;
    private String final_count;
    private String total_amount;
    private String conform_total_amount;
    private String final_total_amount;
    private String shop_user_name;
    /**
     * Writing status through setStatus leaves statusTxt as it was, because each Txt field changes
     * only through its own setter.
     */
    private String order_typeTxt;
    private String statusTxt;
    private String pay_statusTxt;
    /**
     * created_idTxt is a separate field from created_id and is set on its own, so the two can
     * disagree.
     */
    private String created_idTxt;

    /**
     * Setters take null or any text without checks.
     */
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

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_status() {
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

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setConform_count(String conform_count) {
        this.conform_count = conform_count;
    }

    public String getConform_count() {
        return conform_count;
    }

    public void setFinal_count(String final_count) {
        this.final_count = final_count;
    }

    public String getFinal_count() {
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
