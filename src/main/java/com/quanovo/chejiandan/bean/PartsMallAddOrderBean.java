/*
 * Read-only result of placing an order, with ids, a serial number, the clearing method and the pay
 * status, all held as text.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallAddOrderBean {

    private String intel_id;
    private String sales_id;
    /**
     * salesOrder nests another instance of this class. Read its fields through getSalesOrder() and
     * check it for null first.
     */
    private PartsMallAddOrderBean salesOrder;
    private String clearing_method;
    private String pay_status;
    private String intel_sn;

    public String getIntel_id() {
        return intel_id;
    }

    public String getSales_id() {
        return sales_id;
    }

    public PartsMallAddOrderBean getSalesOrder() {
        return salesOrder;
    }

    public String getClearing_method() {
        return clearing_method;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getIntel_sn() {
        return intel_sn;
    }
}
