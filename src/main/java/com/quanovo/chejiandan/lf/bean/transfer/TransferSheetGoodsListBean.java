/*
 * Pairs a list of transfer sheet goods beans with a total count. Items can be replaced through
 * setItems, while TotalSize has no setter and stays zero on a new instance.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.util.ArrayList;

public class TransferSheetGoodsListBean {

    private ArrayList<TransferSheetGoodsBean> Items;
    private int TotalSize;

    public ArrayList<TransferSheetGoodsBean> getItems() {
        return Items;
    }

    public void setItems(ArrayList<TransferSheetGoodsBean> Items) {
        this.Items = Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}
