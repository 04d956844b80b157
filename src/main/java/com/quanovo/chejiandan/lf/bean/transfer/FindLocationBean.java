/*
 * Plain mutable record of thirteen values, twelve strings and one int, each exposed by a getter
 * and setter pair with no checks or conversions. The two time fields and the operator names are
 * kept as raw strings, so any parsing or formatting is left to the caller. A fresh instance
 * returns null for every string and 0 for state until each is set.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

public class FindLocationBean {

    private String unionId;
    private String upOperatorId;
    /**
     * Kept as text, not as a date type. Ordering two such values by string comparison matches time
     * order only if both use the same fixed-width format.
     */
    private String updateTime;
    private String operatorName;
    private String createTime;
    private String upOperatorName;
    private String location;
    private String comment;
    private String id;
    private String shopId;
    /**
     * The only primitive field: an unset state reads as 0, which looks the same as an explicit 0.
     */
    private int state;
    private String operatorId;
    private String storageId;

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
