/*
 * Wraps a list of transfer detail goods in a serializable holder; the list reference is stored and
 * returned exactly as given, possibly null.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryGoodsBean implements Serializable {

    // 调拨单详情
    private ArrayList<InventoryGoodObject> transferDetail;

    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return transferDetail;
    }

    public void setTransferDetail(ArrayList<InventoryGoodObject> transferDetail) {
        this.transferDetail = transferDetail;
    }
}
