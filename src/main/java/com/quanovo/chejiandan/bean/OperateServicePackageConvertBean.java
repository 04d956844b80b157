/*
 * Holds one service-package line as text. It covers prices, work hours, flow quantity, name, code
 * and type, the package ids and name, and goods fields such as brand, factory code and spec. There
 * are getters only, so every field stays null unless filled reflectively, and nothing here derives
 * one value from another.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding, removing or renaming a field
 * changes the computed stream identifier.
 */
public class OperateServicePackageConvertBean implements Serializable {

    private String discountPrice;
    private String unitPrice;
    private String workHours;
    private String flowQty;
    private String flowName;
    private String bizTag;
    private String flowCode;
    private String servicePackID;
    private String servicePackDetailID;
    private String servicePackName;
    /**
     * flowType is a String here, while OperateSelectVIPBean.ListBean and OperateSelectVipChildBean
     * keep it as int, so code moving values between them must convert.
     */
    private String flowType;
    private String itemID;
    private String goodsID;
    private String brandName;
    private String factoryCode;
    private String spec;
    private String erpID;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getFlowQty() {
        return flowQty;
    }

    public String getFlowName() {
        return flowName;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public String getServicePackID() {
        return servicePackID;
    }

    public String getServicePackDetailID() {
        return servicePackDetailID;
    }

    public String getServicePackName() {
        return servicePackName;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getItemID() {
        return itemID;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getErpID() {
        return erpID;
    }
}
