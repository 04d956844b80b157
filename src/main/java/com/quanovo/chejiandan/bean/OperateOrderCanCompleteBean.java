package com.quanovo.chejiandan.bean;

public class OperateOrderCanCompleteBean {

    private boolean QtyErr;
    private String GoodsList;
    private boolean WorkerErr;
    private boolean PickErr;

    public boolean isQtyErr() {
        return QtyErr;
    }

    public String getGoodsList() {
        return GoodsList;
    }

    public boolean isWorkerErr() {
        return WorkerErr;
    }

    public boolean isPickErr() {
        return PickErr;
    }
}
