/*
 * Holds one transfer application sheet: its audit, void and inventory flags, shop ids and names,
 * applied and outbound totals, codes, state and timestamps. It has getters only, so values come
 * from outside these methods and text fields are null when absent.
 */
package com.quanovo.chejiandan.bean.operate;

/**
 * 调拨申请单
 */
public class TranferApplySheetObject {

    // 是否审核
    private boolean IsAudit;

    // 出库单是否作废
    private boolean OutIsVoid;

    // 是否盘点
    private boolean IsInventory;

    // 备注
    private String Comment;

    // 经办人
    private String OperatorName;

    // 申请门店Id
    private String InShopID;

    // 申请总成本金额
    private String TotalExMoney;

    // 申请数量
    private String TotalExQty;

    // 结算门店
    private String OutShopName;

    // 创建时间
    private String CreateTime;

    // 网络Id
    private String UnionID;

    // 操作人Id
    private String OperatorID;

    // TotalApplyQty  出库数量
    private String TotalApplyQty;

    // 审核人
    private String AuditName;

    // 单号
    private String Code;

    // 调拨单号
    private String UnionTransferCode;

    // 调拨时间
    private String SheetTime;

    // 出库总成本金额
    private String TotalApplyMoney;

    // 单据状态
    private String SheetState;

    // 申请时间
    private String SheetDate;

    // 调出门店ID
    private String OutShopID;

    // 审核时间
    private String AuditTime;

    // 调拨单Id
    private String UnionTransferID;

    // 调拨申请单Id
    private String ID;

    // 申请门店
    private String InShopName;

    /**
     * The boolean getters are named getAudit, getOutIsVoid and getInventory rather than isX forms;
     * each returns false when its field was never set.
     */
    public boolean getAudit() {
        return IsAudit;
    }

    public boolean getOutIsVoid() { return OutIsVoid; }

    public boolean getInventory() { return IsInventory; }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getInShopID() {
        return InShopID;
    }

    /**
     * TotalExMoney and TotalExQty, like TotalApplyMoney and TotalApplyQty, are stored as text.
     * Parse them before comparing, since as strings "100" sorts before "20".
     */
    public String getTotalExMoney() {
        return TotalExMoney;
    }

    public String getTotalExQty() {
        return TotalExQty;
    }

    public String getOutShopName() {
        return OutShopName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getTotalApplyQty() {
        return TotalApplyQty;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getCode() {
        return Code;
    }

    public String getUnionTransferCode() {
        return UnionTransferCode;
    }

    public String getSheetTime() {
        return SheetTime;
    }

    public String getTotalApplyMoney() {
        return TotalApplyMoney;
    }

    /**
     * SheetState is text, so state checks compare strings and must allow for null.
     */
    public String getSheetState() {
        return SheetState;
    }

    /**
     * SheetDate, SheetTime, CreateTime and AuditTime are returned as strings with no parsing, in
     * whatever format they were stored.
     */
    public String getSheetDate() {
        return SheetDate;
    }

    public String getOutShopID() {
        return OutShopID;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getUnionTransferID() {
        return UnionTransferID;
    }

    /**
     * getID returns this sheet's own ID, which is separate from UnionTransferID and UnionID.
     */
    public String getID() { return ID; }

    public String getInShopName() { return InShopName; }

}
