/*
 * Holds one row of payment or order data as plain strings, with amounts, ids and times all kept as
 * text rather than numbers. Most fields only have getters. Only uncheck, pay and the boolean check
 * flag have setters, so those are the values a caller can change on a row after it is built. Being
 * Serializable, every field has to stay a serializable type, and each current one is a String or a
 * boolean.
 */
package com.quanovo.chejiandan.bean.mall;

import java.io.Serializable;

public class CheckPaymentListObject implements Serializable {

    private String created_time;
    private String total_amount;
    private String sales_order_id;
    private String sales_org_id;
    private String purchase_type;
    private String credit_start_time;
    private String current_amount;
    private String account_payment_sn;
    private String id;
    /**
     * is_check is a string that getIs_check returns. It is a separate field from the boolean
     * isCheck below, and changing one never updates the other.
     */
    private String is_check;
    private String purchase_org_name;
    private String purchase_org_id;
    private String updated_at_txt;
    private String payment_name;
    private String bank_receivables_way_name;
    /**
     * uncheck and pay are the only string fields with setters. The value stored comes back from
     * the getter exactly as given, with no parsing or range check.
     */
    private String uncheck;
    private String pay;
    /**
     * Starts false on every new instance. setCheck and isCheck read and write only this flag,
     * never the string is_check.
     */
    private boolean isCheck = false;
    private String order_sn;
    private String sales_order_sn;
    private String credit_start_time_txt;
    private String order_amount;
    private String check_amount;
    private String created_at;
    private String credit_end_time;

    public String getCreated_time() {
        return created_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCredit_end_time() {
        return credit_end_time;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getSales_org_id() {
        return sales_org_id;
    }

    public String getPurchase_type() {
        return purchase_type;
    }

    public String getCredit_start_time() {
        return credit_start_time;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public String getAccount_payment_sn() {
        return account_payment_sn;
    }

    public String getId() {
        return id;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getPurchase_org_name() {
        return purchase_org_name;
    }

    public String getPurchase_org_id() {
        return purchase_org_id;
    }

    public String getUpdated_at_txt() {
        return updated_at_txt;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getBank_receivables_way_name() {
        return bank_receivables_way_name;
    }

    public String getUncheck() {
        return uncheck;
    }

    public void setUncheck(String uncheck) {
        this.uncheck = uncheck;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPay() {
        return pay;
    }

    /**
     * The bean-style pair setCheck/isCheck maps to the boolean field, not to getIs_check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSales_order_sn() {
        return sales_order_sn;
    }

    public String getCredit_start_time_txt() {
        return credit_start_time_txt;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getCheck_amount() {
        return check_amount;
    }
}
