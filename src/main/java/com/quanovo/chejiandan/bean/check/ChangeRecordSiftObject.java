/*
 * Holds the filter choices for a change record query: business type and name, a time range, the
 * chosen shop and buying shop, and the two shop lists to choose from. It is Serializable so it can
 * be passed around as one object, which also requires each ShopListObject in the lists to be
 * serializable. The String getters pass their field through StringUtils.getNullOrString instead of
 * returning it directly, while the setters store the argument unchanged.
 */
package com.quanovo.chejiandan.bean.check;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangeRecordSiftObject implements Serializable {
    /**
     * Both lists start empty rather than null, so their getters return a list until a setter
     * replaces it; passing null to a setter makes that getter return null.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    private ArrayList<ShopListObject> buyShopList = new ArrayList<>();
    private String bizType;
    private String bizName;
    /**
     * timeStart and timeEnd are plain text; nothing here checks their format or that the start
     * comes before the end.
     */
    private String timeStart;
    private String timeEnd;
    private String shopId;
    private String shopName;
    private String buyShopId;
    private String buyShopName;

    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListObject> shopList) {
        // Stores the caller's list itself, so later changes the caller makes to it show through
        // this object.
        this.shopList = shopList;
    }

    public ArrayList<ShopListObject> getBuyShopList() {
        return buyShopList;
    }

    public void setBuyShopList(ArrayList<ShopListObject> buyShopList) {
        this.buyShopList = buyShopList;
    }

    public String getBizType() {
        return StringUtils.getNullOrString(bizType);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizName() {
        return StringUtils.getNullOrString(bizName);
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getTimeStart() {
        return StringUtils.getNullOrString(timeStart);
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return StringUtils.getNullOrString(timeEnd);
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getShopId() {
        return StringUtils.getNullOrString(shopId);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return StringUtils.getNullOrString(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBuyShopId() {
        return StringUtils.getNullOrString(buyShopId);
    }

    public void setBuyShopId(String buyShopId) {
        this.buyShopId = buyShopId;
    }

    public String getBuyShopName() {
        return StringUtils.getNullOrString(buyShopName);
    }

    public void setBuyShopName(String buyShopName) {
        this.buyShopName = buyShopName;
    }
}
