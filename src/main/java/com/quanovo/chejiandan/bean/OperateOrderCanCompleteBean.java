/*
 * Holds three independent error flags (qtyErr, workerErr, pickErr) plus a goods list of
 * OperateRepairPickStockObject. Each flag is a primitive boolean that reads false when unset, and
 * goodsList may be null.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.bean.operate.OperateRepairPickStockObject;

import java.util.ArrayList;

public class OperateOrderCanCompleteBean {

    private boolean qtyErr;
    private ArrayList<OperateRepairPickStockObject> goodsList;
    private boolean workerErr;
    private boolean pickErr;

    public boolean isQtyErr() {
        return qtyErr;
    }

    public ArrayList<OperateRepairPickStockObject> getGoodsList() {
        return goodsList;
    }

    public boolean isWorkerErr() {
        return workerErr;
    }

    public boolean isPickErr() {
        return pickErr;
    }
}
