/*
 * Holds filter choices as ten string fields with plain getters and setters: status, warehouse,
 * store, inventory and audit values, settlement status, and an stime/etime pair.
 */
package com.quanovo.chejiandan.bean;

public class SiftObject {

    /**
     * Each field starts as an empty string, so a getter on an untouched filter returns that rather
     * than null. A setter given null stores null, and later getters return it.
     */
    private String status = "";
    /**
     * warehouseId and warehouse, like storeId and store, are set separately. Nothing here keeps
     * each pair in step, so a caller changing one must set the other too.
     */
    private String warehouseId = "";
    private String warehouse = "";
    private String storeId = "";
    private String store = "";
    private String isInventory = "";
    private String isAudit = "";
    private String settleStatus = "";
    /**
     * stime and etime are free text; no format or ordering between them is checked.
     */
    private String stime = "";
    private String etime = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getIsInventory() {
        return isInventory;
    }

    public void setIsInventory(String isInventory) {
        this.isInventory = isInventory;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }
}
