/*
 * Holds a storage area record with the same scalar fields as AreaDetailsObject, but its shop and
 * space lists hold plain strings instead of objects. Unlike AreaDetailsObject it does not
 * implement Serializable. The accessors store and return values unchanged.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.ArrayList;

public class AreaListObject {

    private String code;
    private String createTime;
    private String id;
    /**
     * The four grid counts are ints that default to 0, and nothing checks them against the string
     * lists.
     */
    private int rows;
    private int cols;
    private int colRows;
    private int colCols;
    /**
     * As in AreaDetailsObject, this deletion flag is a String, not a boolean.
     */
    private String isCanDel;
    private String storageId;
    private String shopName;
    private String shopId;
    private String unionId;
    /**
     * Both lists are ArrayList<String>, so the object-typed lists of AreaDetailsObject cannot be
     * assigned here. Moving data between the two classes means mapping each element or leaving
     * these lists out.
     */
    private ArrayList<String> areaShopList;
    private ArrayList<String> areaSpaceList;

    public void setAreaShopList(ArrayList<String> areaShopList) {
        this.areaShopList = areaShopList;
    }

    public ArrayList<String> getAreaShopList() {
        return areaShopList;
    }

    public void setAreaSpaceList(ArrayList<String> areaSpaceList) {
        this.areaSpaceList = areaSpaceList;
    }

    public ArrayList<String> getAreaSpaceList() {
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
