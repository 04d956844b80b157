/*
 * Pairs a list of batch goods rows with one parameter object; the setters and getters pass both
 * references straight through, so either may be null or shared with the caller.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class BatchGoodsBean {
    private ArrayList<BatchGoodsItemBean> Items;
    private BatchGoodsParamsBean params;

    public void setItems(ArrayList<BatchGoodsItemBean> Items) {
        this.Items = Items;
    }

    public ArrayList<BatchGoodsItemBean> getItems() {
        return Items;
    }

    public void setParams(BatchGoodsParamsBean params) {
        this.params = params;
    }

    public BatchGoodsParamsBean getParams() {
        return params;
    }
}
