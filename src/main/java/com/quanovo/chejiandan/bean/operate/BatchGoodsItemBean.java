/*
 * Holds one batch goods row as read-only text fields. There are no setters or constructor
 * arguments, so each getter returns null unless the fields are filled by means outside these
 * methods.
 */
package com.quanovo.chejiandan.bean.operate;

public class BatchGoodsItemBean {
    private String bizType;
    private String CreateTime;
    private String PID;
    private String Count;
    private String plateNumber;
    private String BizDetailID;
    private String StorageID;
    private String InTarget;
    private String SDetailID;
    private String StorageName;
    /**
     * Count, Qty and CostPrice are numeric values kept as strings, so a caller must parse them
     * (for example "3" to 3) and handle null or non-numeric text.
     */
    private String Qty;
    private String PCode;
    private String CostPrice;

    public String getBizType() {
        return bizType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPID() {
        return PID;
    }

    public String getCount() {
        return Count;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBizDetailID() {
        return BizDetailID;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getInTarget() {
        return InTarget;
    }

    public String getSDetailID() {
        return SDetailID;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getQty() {
        return Qty;
    }

    public String getPCode() {
        return PCode;
    }

    public String getCostPrice() {
        return CostPrice;
    }
}
