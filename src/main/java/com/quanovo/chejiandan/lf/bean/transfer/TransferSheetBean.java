/*
 * Holds a paged-style result: two int counters and a list of Items rows. Each row describes a
 * transfer sheet with its storages, operators, times, state and two float totals. All accessors
 * simply store and return values. The counters are not computed from the list, so TotalSize can
 * differ from getItems().size(), and both read 0 until set.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.io.Serializable;
import java.util.List;

public class TransferSheetBean {

    private int TotalSize;
    private int pageSize ;
    /**
     * Holds the exact reference passed to setItems, with no copy and no empty default, so an unset
     * list reads as null.
     */
    private List<Items> Items;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    public List<Items> getItems() {
        return Items;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * Inner, non-static class: each row keeps a reference to the TransferSheetBean it was created
     * from, and outside code must build one as bean.new Items().
     */
    public class Items implements Serializable{

        /**
         * Stored as-is; its accessors keep the underscores, get__row_number__ and
         * set__row_number__.
         */
        private int __row_number__;
        private String InStorageName;
        private String CreateTime;
        private String UnionID;
        private String OperatorID;
        private String Code;
        private String InStorageID;
        /**
         * An int with no named constants here; an unset row reads 0.
         */
        private int InventoryState;
        private String OutStorageID;
        /**
         * AmountMoney and AmountQty are float, which keeps about seven significant digits. A total
         * of 12345678.9 is stored as 12345679.0, and 0.1 is held as the nearest binary value, so
         * compare these with a tolerance rather than ==.
         */
        private float AmountMoney;
        /**
         * CreateTime, AuditTime and TransferTime are raw strings, not parsed or validated here.
         */
        private String AuditTime;
        private String ID;
        private String HandlerName;
        private String OutStorageName;
        private String ShopID;
        private String TransferTime;
        private float AmountQty;//数量
        private String OperatorName;//制单
        private String Comment;//说明
        public float getAmountQty() {
            return AmountQty;
        }

        /**
         * The setter takes amountQty and writes the capitalized field AmountQty; Comment and
         * OperatorName follow the same pattern.
         */
        public void setAmountQty(float amountQty) {
            AmountQty = amountQty;
        }
        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String operatorName) {
            OperatorName = operatorName;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getInStorageName() {
            return InStorageName;
        }

        public void setInStorageName(String InStorageName) {
            this.InStorageName = InStorageName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String UnionID) {
            this.UnionID = UnionID;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getInStorageID() {
            return InStorageID;
        }

        public void setInStorageID(String InStorageID) {
            this.InStorageID = InStorageID;
        }

        public int getInventoryState() {
            return InventoryState;
        }

        public void setInventoryState(int InventoryState) {
            this.InventoryState = InventoryState;
        }

        public String getOutStorageID() {
            return OutStorageID;
        }

        public void setOutStorageID(String OutStorageID) {
            this.OutStorageID = OutStorageID;
        }

        public float getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(float AmountMoney) {
            this.AmountMoney = AmountMoney;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getHandlerName() {
            return HandlerName;
        }

        public void setHandlerName(String HandlerName) {
            this.HandlerName = HandlerName;
        }

        public String getOutStorageName() {
            return OutStorageName;
        }

        public void setOutStorageName(String OutStorageName) {
            this.OutStorageName = OutStorageName;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public String getTransferTime() {
            return TransferTime;
        }

        public void setTransferTime(String TransferTime) {
            this.TransferTime = TransferTime;
        }
    }
}
