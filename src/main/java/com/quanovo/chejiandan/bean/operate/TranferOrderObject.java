/*
 * Wraps several response shapes in one object, each read from its own field. These are a single
 * transfer sheet with its goods list, a paged list of transfer rows with a size string, and an
 * allocation request sheet. Which fields are filled depends on the caller's request, and the
 * others stay null. Only the row list has a setter, so it is the one part that code can replace
 * after construction.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class TranferOrderObject {
    /**
     * Size of the paged list, kept as text and returned unconverted by getTotalSize.
     */
    private String TotalSize;

    private TranferOrderSheetObject unionTransferSheet;
    /**
     * Goods lines for unionTransferSheet, typed as InventoryGoodObject rather than
     * TranferOrderGoodsObject.
     */
    private List<InventoryGoodObject> unionTransferSheetDetail;

    private ArrayList<TranferOrderListObject> Items;

    /**
     * The allocation request read by unionTranferApplyDetail.
     */
    private TranferApplySheetObject sheet;

    public TranferOrderSheetObject getUnionTransferSheet() {
        return unionTransferSheet;
    }

    public List<InventoryGoodObject> getUnionTransferSheetDetail() {
        return unionTransferSheetDetail;
    }

    /**
     * Stores the caller's list reference itself. A later change made through that reference or
     * through getItems shows up in both places.
     */
    public void setItems(ArrayList<TranferOrderListObject> items) {
        Items = items;
    }

    public ArrayList<TranferOrderListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public TranferApplySheetObject getSheet() {
        return sheet;
    }
}
