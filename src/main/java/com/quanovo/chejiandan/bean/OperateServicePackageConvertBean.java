package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateServicePackageConvertBean implements Serializable {

    private String DiscountPrice;
    private String UnitPrice;
    private String WorkHours;
    private String FlowQty;
    private String FlowName;
    private String BizTag;
    private String FlowCode;
    private String ServicePackID;
    private String ServicePackDetailID;
    private String ServicePackName;
    private String FlowType;
    private String ItemID;
    private String GoodsID;
    private String BrandName;
    private String FactoryCode;
    private String Spec;
    private String ErpID;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public String getFlowQty() {
        return FlowQty;
    }

    public String getFlowName() {
        return FlowName;
    }

    public String getBizTag() {
        return BizTag;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public String getServicePackID() {
        return ServicePackID;
    }

    public String getServicePackDetailID() {
        return ServicePackDetailID;
    }

    public String getServicePackName() {
        return ServicePackName;
    }

    public String getFlowType() {
        return FlowType;
    }

    public String getItemID() {
        return ItemID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getSpec() {
        return Spec;
    }

    public String getErpID() {
        return ErpID;
    }
}
