/*
 * Read-only view of a payment reply with six string fields, each returned as stored.
 */
package com.quanovo.chejiandan.bean;

public class PaymentResultObject {

    /**
     * No code in the class assigns these fields, so each getter returns null until they are filled
     * from outside. The names mix camelCase and snake_case and are kept as they stand.
     */
    private String bizOrderNo;
    private String payInfo;
    private String order_sn;
    private String payment_order_details_order_sn;
    private String pay_status;
    private String clearing_method;

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayment_order_details_order_sn() {
        return payment_order_details_order_sn;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getClearing_method() {
        return clearing_method;
    }
}
