/*
 * Serves two directions: the setters fill the grid size, storage, shop and area-shop list for a
 * save request, while getId and isCanDel have no setters and so only carry values from a parsed
 * reply.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

/**
 * A goods area as saved from the add-area screen and listed on the warehouse details screen.
 */
public class AddAreaObject {

    private String storageId;
    /**
     * cols, rows, colRows and colCols are primitives, so any left unset is serialized as 0.
     */
    private int cols;
    private int rows;
    private int colRows;
    private int colCols;
    private String shopId;
    private String shopName;
    private List<StorageAreaObject> areaShopList;
    private String id;
    private String code;
    /**
     * Gson binds by field name, so this is filled from a JSON key isCanDel, not canDel.
     */
    private boolean isCanDel;

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColRows(int colRows) {
        this.colRows = colRows;
    }

    public void setColCols(int colCols) {
        this.colCols = colCols;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAreaShopList(List<StorageAreaObject> areaShopList) {
        this.areaShopList = areaShopList;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCanDel() {
        return isCanDel;
    }
}
