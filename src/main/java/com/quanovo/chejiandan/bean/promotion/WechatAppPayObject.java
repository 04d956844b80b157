/*
 * Payment order data for an in-app payment. id, total amount and order serial can be both read and
 * set, while the other fields can only be set. With only String fields, Java serialization can
 * write the filled object whole, and no amount is parsed or checked here.
 */
package com.quanovo.chejiandan.bean.promotion;

import java.io.Serializable;

public class WechatAppPayObject implements Serializable {

    private String id;
    private String total_amount;
    private String order_sn;
    private String created_at;
    /**
     * Fields from here on have setters only, so they leave the object only through reflection or
     * serialization, never through a getter.
     */
    private String timeStamp;
    private String method;
    /**
     * payArr is a single string, not a list, so any structure inside it is up to whoever set it.
     */
    private String payArr;
    private String new_type;
    private String payment_type;
    private String appId;
    /**
     * sign is stored exactly as given; nothing in the class computes or verifies it.
     */
    private String sign;
    /**
     * balance, credit and pay_money are separate strings, and nothing checks their sum against
     * total_amount.
     */
    private String balance;
    private String credit;
    private String pay_money;
    private String biz_user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPayArr(String payArr) {
        this.payArr = payArr;
    }

    public void setNew_type(String new_type) {
        this.new_type = new_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setBiz_user_id(String biz_user_id) {
        this.biz_user_id = biz_user_id;
    }
}
