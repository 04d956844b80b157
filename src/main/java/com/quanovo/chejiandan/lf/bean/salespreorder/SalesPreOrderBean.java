package com.quanovo.chejiandan.lf.bean.salespreorder;

import java.util.List;

public class SalesPreOrderBean {

    private List<SalesPreOrderItemBean> list;
    private String total;

    public List<SalesPreOrderItemBean> getList() {
        return list;
    }

    public void setList(List<SalesPreOrderItemBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }
}
