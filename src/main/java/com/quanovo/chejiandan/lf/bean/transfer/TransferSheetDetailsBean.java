/*
 * Pairs one TransferSheet header with an ArrayList of TransferSheetGoodsBean lines and renders
 * both in toString. The header class holds the sheet's code, storages, people, times, state and
 * float totals. The outer bean only stores references and never builds, copies or checks either
 * part, so both read null until set.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.util.ArrayList;

public class TransferSheetDetailsBean {


    private TransferSheet transferSheet;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList; a List from
     * elsewhere must be wrapped first, for example as new ArrayList<>(list).
     */
    private ArrayList<TransferSheetGoodsBean> transferDetail;

    public void setTransferSheet(TransferSheet transferSheet) {
        this.transferSheet = transferSheet;
    }

    public TransferSheet getTransferSheet() {
        return transferSheet;
    }

    public void setTransferDetail(ArrayList<TransferSheetGoodsBean> transferDetail) {
        this.transferDetail = transferDetail;
    }

    public ArrayList<TransferSheetGoodsBean> getTransferDetail() {
        return transferDetail;
    }

    /**
     * Built by string concatenation, so null parts print as null: a fresh bean gives
     * TransferSheetDetailsBean{transferSheet=null, transferDetail=null}. The header part uses
     * TransferSheet's inherited Object.toString, which shows its class name and a hash code rather
     * than field values. A set list prints as ArrayList's bracketed element list, or [] when
     * empty.
     */
    @Override
    public String toString() {
        return "TransferSheetDetailsBean{" +
                "transferSheet=" + transferSheet +
                ", transferDetail=" + transferDetail +
                '}';
    }

    /**
     * Inner, non-static class: each header keeps a reference to the enclosing bean and must be
     * created from one, as bean.new TransferSheet(). Unlike the outer bean, it has no toString of
     * its own.
     */
    public class TransferSheet {

        private String code;//单号
        private String inStorageID;//入仓库id
        private String operatorName;//制单人
        /**
         * createTime, transferTime and auditTime are all plain strings, so any date handling is
         * left to callers.
         */
        private String createTime;//制单时间
        private String transferTime;//拨仓时间
        private String inStorageName;//入库仓库
        private String unionID;
        private String outStorageID;//出库仓库id
        private String id;
        /**
         * amountMoney and amountQty are float with about seven significant digits, so for example
         * 16777217 is stored as 16777216.
         */
        private float amountMoney;//金额
        private String auditTime;//审核时间
        private float amountQty;//数量
        private String comment;//转仓说明
        private String shopID;
        private String outStorageName;//拨出仓库
        /**
         * An int with no named states defined here; an unset header reads 0.
         */
        private int inventoryState;//拨仓状态
        private String operatorID;
        private String handlerName;//经手人

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }


        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setInStorageName(String inStorageName) {
            this.inStorageName = inStorageName;
        }

        public String getInStorageName() {
            return inStorageName;
        }

        public void setInStorageID(String inStorageID) {
            this.inStorageID = inStorageID;
        }

        public String getInStorageID() {
            return inStorageID;
        }


        public void setOutStorageName(String outStorageName) {
            this.outStorageName = outStorageName;
        }

        public String getOutStorageName() {
            return outStorageName;
        }

        public String getOutStorageID() {
            return outStorageID;
        }

        public void setOutStorageID(String outStorageID) {
            this.outStorageID = outStorageID;
        }


        public void setInventoryState(int inventoryState) {
            this.inventoryState = inventoryState;
        }

        public int getInventoryState() {
            return inventoryState;
        }


        public void setHandlerName(String handlerName) {
            this.handlerName = handlerName;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }


        public void setAmountQty(float amountQty) {
            this.amountQty = amountQty;
        }

        public float getAmountQty() {
            return amountQty;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditTime() {
            return auditTime;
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

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getShopID() {
            return shopID;
        }

        public float getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(float amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getOperatorID() {
            return operatorID;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }
    }


}
