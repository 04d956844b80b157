/*
 * Carries one goods-location record as a mutable bean whose thirteen private fields each have a
 * plain getter and setter that store and return values unchanged.
 */
package com.quanovo.chejiandan.lf.bean.goods;

public class GoodsFindLocationBean {

    private String comment;
    /**
     * createTime and updateTime are plain strings; nothing here parses or compares them.
     */
    private String createTime;
    private String id;
    private String location;
    /**
     * operatorId/operatorName and upOperatorId/upOperatorName are separate fields, so setting one
     * pair leaves the other pair as it was.
     */
    private String operatorId;
    private String operatorName;
    private String shopId;
    /**
     * state is the only int field and reads 0 until set; no list of allowed values is checked, so
     * any int is stored.
     */
    private int state;
    private String storageId;
    private String unionId;
    private String upOperatorId;
    private String upOperatorName;
    private String updateTime;

    /**
     * Accessors are declared in a different order from the fields, but each pair maps to the field
     * of the same name, so the order has no effect.
     */
    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUpOperatorId(String upOperatorId) {
        this.upOperatorId = upOperatorId;
    }

    public String getUpOperatorId() {
        return upOperatorId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpOperatorName(String upOperatorName) {
        this.upOperatorName = upOperatorName;
    }

    public String getUpOperatorName() {
        return upOperatorName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getStorageId() {
        return storageId;
    }

}
