/*
 * Groups a list of OperateIsBindCloudErpBean entries with a single erpId, a download flag, a goods
 * list, and a type id and name, all read through getters.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateIsBindCloudBean {

    private List<OperateIsBindCloudErpBean> erpIds;
    private String erpId;
    private boolean isDownLoad;
    /**
     * goodsList reuses OperateProcureSelectGoodsBean.ItemsBean, so changes to that nested class
     * also change what this bean holds.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> goodsList;
    private String typeId;
    private String typeName;

    public List<OperateIsBindCloudErpBean> getErpIds() {
        return erpIds;
    }

    public String getErpId() {
        return erpId;
    }

    /**
     * Returns the primitive isDownLoad flag, which reads false when never set.
     */
    public boolean getIsDownLoad() {
        return isDownLoad;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsList() {
        return goodsList;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
