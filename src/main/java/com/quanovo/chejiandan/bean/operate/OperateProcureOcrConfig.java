/*
 * Holds a serializable configuration record keyed by id, shopId and unionId, with two int settings
 * and its creation and update timestamps as text. Only getters exist.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateProcureOcrConfig implements Serializable {
    /**
     * ocrBillNo and ocrBillDate are ints, so an unset value reads as 0 rather than null.
     */
    private int ocrBillNo;
    private int ocrBillDate;
    private String shopId;
    private String updateTime;
    private String unionId;
    private String id;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getOcrBillDate() {
        return ocrBillDate;
    }

    public int getOcrBillNo() {
        return ocrBillNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
