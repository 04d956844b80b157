package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateIsBindCloudBean {

    private List<OperateIsBindCloudErpBean> ErpIds;
    private String ErpId;
    private boolean IsDownLoad;
    private List<OperateProcureSelectGoodsBean.ItemsBean> GoodsList;
    private String TypeId;
    private String TypeName;

    public List<OperateIsBindCloudErpBean> getErpIds() {
        return ErpIds;
    }

    public String getErpId() {
        return ErpId;
    }

    public boolean getIsDownLoad() {
        return IsDownLoad;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsList() {
        return GoodsList;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }
}
