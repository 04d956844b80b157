/*
 * Collects the filter criteria for searching exchange records: a source type and a state, each
 * kept as a code plus a display name, a create-time range and an HTime range, an operator, a shop
 * selection and a record id. Every String getter passes its field through
 * StringUtils.getNullOrString instead of returning it raw, while every setter stores its argument
 * unchanged, so any normalisation happens on read. shopList is the one field returned exactly as
 * stored.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 积分兑换记录
 */

public class IntegralExchangeSiftBean {
    private String sourceType;//积分来源说明
    /**
     * sourceTypeName and hStateName are set independently of sourceType and hState. Nothing keeps
     * a code and its display name in step, so a caller changing one should set the other too.
     */
    private String sourceTypeName;
    private String operatorName;//操作人
    private String hState;//状态
    private String hStateName;//状态说明
    /**
     * The class never compares a start with its end, so an end earlier than its start is kept as
     * set.
     */
    private String startCreatetime;//创建开始时间
    private String endCreatetime;//创建结束时间
    private String startHTime;//核销开始时间
    private String endHTime;//核销结束时间
    /**
     * shopIds and shopList are independent: setShopList does not rewrite shopIds, and setShopIds
     * does not touch shopList.
     */
    private String shopIds;//店铺ids
    private String shopName;//店铺名称
    private String id;//积分记录id
    /**
     * Starts as an empty list, so getShopList returns a non-null list unless setShopList(null) is
     * called. The same list object is returned, so callers adding shops to it change this filter
     * directly.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListObject> shopList) {
        this.shopList = shopList;
    }

    public String getOperatorName() {
        return StringUtils.getNullOrString(operatorName);
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSourceType() {
        return StringUtils.getNullOrString(sourceType);
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return StringUtils.getNullOrString(sourceTypeName);
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String gethState() {
        return StringUtils.getNullOrString(hState);
    }

    public void sethState(String hState) {
        this.hState = hState;
    }

    public String gethStateName() {
        return StringUtils.getNullOrString(hStateName);
    }

    public void sethStateName(String hStateName) {
        this.hStateName = hStateName;
    }

    public String getStartCreatetime() {
        return StringUtils.getNullOrString(startCreatetime);
    }

    public void setStartCreatetime(String startCreatetime) {
        this.startCreatetime = startCreatetime;
    }

    public String getEndCreatetime() {
        return StringUtils.getNullOrString(endCreatetime);
    }

    public void setEndCreatetime(String endCreatetime) {
        this.endCreatetime = endCreatetime;
    }

    public String getStartHTime() {
        return StringUtils.getNullOrString(startHTime);
    }

    public void setStartHTime(String startHTime) {
        this.startHTime = startHTime;
    }

    public String getEndHTime() {
        return StringUtils.getNullOrString(endHTime);
    }

    public void setEndHTime(String endHTime) {
        this.endHTime = endHTime;
    }

    public String getShopIds() {
        return StringUtils.getNullOrString(shopIds);
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getShopName() {
        return StringUtils.getNullOrString(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return StringUtils.getNullOrString(id);
    }

    public void setId(String id) {
        this.id = id;
    }
}
