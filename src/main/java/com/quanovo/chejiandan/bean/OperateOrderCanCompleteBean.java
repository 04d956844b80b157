package com.quanovo.chejiandan.bean;

public class OperateOrderCanCompleteBean {

    private boolean qtyErr;
    private String goodsList;
    private boolean workerErr;
    private boolean pickErr;

    public boolean isQtyErr() {
        return qtyErr;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public boolean isWorkerErr() {
        return workerErr;
    }

    public boolean isPickErr() {
        return pickErr;
    }
}
