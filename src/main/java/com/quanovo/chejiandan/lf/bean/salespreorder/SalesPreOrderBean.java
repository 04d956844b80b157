/*
 * One page of sales pre-orders with its items and a total string; setList stores the list
 * reference as given, without copying.
 */
package com.quanovo.chejiandan.lf.bean.salespreorder;

import java.util.ArrayList;

public class SalesPreOrderBean {

    private ArrayList<SalesPreOrderItemBean> list;
    private String total;

    public ArrayList<SalesPreOrderItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<SalesPreOrderItemBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }
}
