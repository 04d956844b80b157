/*
 * Represents one space inside a storage area: four ints row, col, colRow and colCol that match the
 * count fields of AreaDetailsObject, its codes and owning area and storage, a numeric state, and
 * the car numbers and storage codes linked to it. AreaDetailsObject nests these entries three
 * levels deep in its areaSpaceList. It implements Serializable so that it can travel inside a
 * serialized AreaDetailsObject. Each accessor stores or returns its field unchanged.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * description: 区域列表空间实体类
 */

public class AreaSpaceObject implements Serializable {

    private String areaId;
    private String areaCode;
    private int col;
    private int colCol;
    private int colRow;
    private String createTime;
    private String describe;
    private String id;
    /**
     * plateNumberDesc and describe are single strings kept alongside carNumberList, and nothing
     * keeps that text in step with the list contents.
     */
    private String plateNumberDesc;
    private int row;
    private String spaceCode;
    /**
     * State is a bare int with no named values here. It reads 0 when unset, so a real zero cannot
     * be told apart from a missing value.
     */
    private int state;
    private String storageId;
    /**
     * Both lists are stored and returned by reference, so changes a caller makes to a returned
     * list show in this object. Either list may be null.
     */
    private List<String> carNumberList;
    private List<String> storageCodeList;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setCarNumberList(List<String> carNumberList) {
        this.carNumberList = carNumberList;
    }

    public List<String> getCarNumberList() {
        return carNumberList;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getCol() {
        return col;
    }

    public void setColCol(int colCol) {
        this.colCol = colCol;
    }

    public int getColCol() {
        return colCol;
    }

    public void setColRow(int colRow) {
        this.colRow = colRow;
    }

    public int getColRow() {
        return colRow;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPlateNumberDesc(String plateNumberDesc) {
        this.plateNumberDesc = plateNumberDesc;
    }

    public String getPlateNumberDesc() {
        return plateNumberDesc;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setStorageCodeList(List<String> storageCodeList) {
        this.storageCodeList = storageCodeList;
    }

    public List<String> getStorageCodeList() {
        return storageCodeList;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getStorageId() {
        return storageId;
    }
}
