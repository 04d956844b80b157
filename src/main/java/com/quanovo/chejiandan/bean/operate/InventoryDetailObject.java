/*
 * Pairs a stock-take header with its goods lines. Serialization succeeds at run time only if every
 * element of the list is serializable too.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDetailObject implements Serializable {

    private InventoryDetailInfoObject StockTakeSheet;
    private ArrayList<InventoryGoodObject> TransferDetail;

    public InventoryDetailInfoObject getStockTakeSheet() {
        return StockTakeSheet;
    }

    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return TransferDetail;
    }
}
