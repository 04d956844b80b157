/*
 * Groups payment data: summary strings, a count object, and two separate lists of
 * CheckPaymentListObject rows, order_list and list. The task field has the same type as this
 * class, so one instance can nest another, and getTask returns null when none was given.
 */
package com.quanovo.chejiandan.bean.mall;

import com.quanovo.chejiandan.bean.TotalObject;

import java.util.ArrayList;

public class CheckPaymentObject {

    private String order_sn;
    private String actual_total_amount;
    private String purchase_org_name;
    /**
     * Self-typed field; this class puts no limit on how deeply instances nest through it.
     */
    private CheckPaymentObject task;
    private String receivables_way;
    private String is_check;
    private String receivables_way_name;
    private TotalObject count;
    private ArrayList<CheckPaymentListObject> order_list;
    private ArrayList<CheckPaymentListObject> list;

    public CheckPaymentObject getTask() {
        return task;
    }

    public String getReceivables_way() {
        return receivables_way;
    }

    /**
     * Only list has a setter. It stores the caller's list reference itself, so later changes to
     * that list show through getList.
     */
    public void setList(ArrayList<CheckPaymentListObject> list) {
        this.list = list;
    }

    public String getActual_total_amount() {
        return actual_total_amount;
    }

    public String getIs_check() {
        return is_check;
    }

    public ArrayList<CheckPaymentListObject> getOrder_list() {
        return order_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getReceivables_way_name() {
        return receivables_way_name;
    }

    public String getPurchase_org_name() {
        return purchase_org_name;
    }

    public ArrayList<CheckPaymentListObject> getList() {
        return list;
    }

    public TotalObject getCount() {
        return count;
    }
}
