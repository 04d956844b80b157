/*
 * Describes one storage area in full: its code, owning storage and shop, four grid counts, whether
 * it may be deleted, the shops linked to it, and a nested grid of AreaSpaceObject entries. It
 * implements Serializable, and AreaSpaceObject does too, so Java serialization of a filled
 * instance succeeds only if the objects in areaShopList also serialize. Fields are written and
 * read through plain accessors with no checks.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * description:区域详情实体类
 */

public class AreaDetailsObject implements Serializable {

    private String code;
    private String createTime;
    private String id;
    /**
     * rows, cols, colRows and colCols are independent ints set by the caller. Nothing here ties
     * them to the sizes of areaSpaceList, and each reads 0 if unset.
     */
    private int rows;
    private int cols;
    private int colRows;
    private int colCols;
    /**
     * Held as text rather than a boolean, so callers must compare its string value.
     */
    private String isCanDel;
    private String storageId;
    private String shopName;
    private String shopId;
    private String unionId;
    private List<StorageAreaObject> areaShopList;
    /**
     * Three levels of lists with AreaSpaceObject entries at the innermost level, so one entry is
     * reached as get(i).get(j).get(k). Any level may be null, or shorter than the count fields
     * suggest.
     */
    private List<List<List<AreaSpaceObject>>> areaSpaceList;

    public void setAreaShopList(List<StorageAreaObject> areaShopList) {
        this.areaShopList = areaShopList;
    }

    public List<StorageAreaObject> getAreaShopList() {
        return areaShopList;
    }

    public void setAreaSpaceList(List<List<List<AreaSpaceObject>>> areaSpaceList) {
        this.areaSpaceList = areaSpaceList;
    }

    public List<List<List<AreaSpaceObject>>> getAreaSpaceList() {
        return areaSpaceList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setColCols(int colCols) {
        this.colCols = colCols;
    }

    public int getColCols() {
        return colCols;
    }

    public void setColRows(int colRows) {
        this.colRows = colRows;
    }

    public int getColRows() {
        return colRows;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public int getCols() {
        return cols;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsCanDel(String isCanDel) {
        this.isCanDel = isCanDel;
    }

    public String getIsCanDel() {
        return isCanDel;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

}
