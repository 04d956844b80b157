/*
 * Carries the parameters of one batch goods request through string getters only; with no setters,
 * each value stays null until it is assigned outside these methods.
 */
package com.quanovo.chejiandan.bean.operate;

public class BatchGoodsParamsBean {
    private String sheetId;
    private String detailId;
    /**
     * PickingQty and Count look numeric but are held as text, so callers must parse them
     * themselves.
     */
    private String PickingQty;
    private String dataType;
    private String bizType;
    private String storageId;
    private String goodsId;
    private String Count;

    public String getBizType() {
        return bizType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getPickingQty() {
        return PickingQty;
    }

    public String getCount() {
        return Count;
    }

    public String getStorageId() {
        return storageId;
    }
}
