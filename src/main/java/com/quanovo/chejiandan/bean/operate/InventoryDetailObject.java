package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailObject {

    private InventoryDetailInfoObject stockTakeSheet;
    private ArrayList<InventoryGoodObject> transferDetail;

    public InventoryDetailInfoObject getStockTakeSheet() {
        return stockTakeSheet;
    }

    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return transferDetail;
    }
}
