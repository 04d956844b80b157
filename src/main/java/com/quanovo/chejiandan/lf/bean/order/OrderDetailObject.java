/*
 * Pairs one sheet header, held in the inner OtherInOutSheet, with its list of OrderGoodObject
 * lines; each side is set and read on its own, and no link between them is checked.
 * OtherInOutSheet is a non-static inner class, so each instance carries a hidden reference to an
 * enclosing OrderDetailObject and must be created through one, for example detail.new
 * OtherInOutSheet(). Both classes are Serializable, and serializing a sheet also writes the
 * enclosing object it points to. Either member reads back as null until its setter runs.
 */
package com.quanovo.chejiandan.lf.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailObject implements Serializable {

    private OtherInOutSheet otherInOutSheet;
    /**
     * The elements are OrderGoodObject, which is Serializable and holds only primitives and
     * Strings, so the list and its contents can be written along with this object.
     */
    private ArrayList<OrderGoodObject> otherInOutDetail;

    public void setOtherInOutSheet(OtherInOutSheet otherInOutSheet) {
        this.otherInOutSheet = otherInOutSheet;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so edits made by the caller or through
     * getOtherInOutDetail are shared.
     */
    public void setOtherInOutDetail(ArrayList<OrderGoodObject> otherInOutDetail) {
        this.otherInOutDetail = otherInOutDetail;
    }

    public OtherInOutSheet getOtherInOutSheet() {
        return otherInOutSheet;
    }

    public ArrayList<OrderGoodObject> getOtherInOutDetail() {
        return otherInOutDetail;
    }

    /**
     * The outer instance used to build a sheet need not be the one it is later passed to through
     * setOtherInOutSheet, so a sheet can be held by one OrderDetailObject while bound to another.
     */
    public class OtherInOutSheet implements Serializable {

        /**
         * Mirrors most fields of EntryOrderItemObject but has no OperateName or __row_number__,
         * and adds InOutTypeId.
         */
        private int PrintTimes;
        private String Comment;
        private String OperatorName;
        private String CreateTime;
        private String UnionID;
        private String ShopID;
        private String OperatorID;
        private String SheetTime;
        private String SupplierID;
        private int InventoryState;
        private String SupplierName;
        private String SheetCode;
        private int SheetType;
        /**
         * A double here, while EntryOrderItemObject keeps TotalMoney as a String; an unset value
         * reads as 0.0.
         */
        private double TotalMoney;
        private String InventoryTime;
        private String ID;
        private String RelevantPerson;
        /**
         * InOutTypeName, InOutTypeId and shopName have getters but no setters, so they stay null
         * unless something writes the private fields directly, for example by reflection.
         */
        private String InOutTypeName;
        private String CustomerName;
        private String InOutTypeId;

        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public String getInOutTypeName() {
            return InOutTypeName;
        }

        public String getInOutTypeId() {
            return InOutTypeId;
        }

        public void setPrintTimes(int PrintTimes) {
            this.PrintTimes = PrintTimes;
        }

        public int getPrintTimes() {
            return this.PrintTimes;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getComment() {
            return this.Comment;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public String getOperatorName() {
            return this.OperatorName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public void setUnionID(String UnionID) {
            this.UnionID = UnionID;
        }

        public String getUnionID() {
            return this.UnionID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getOperatorID() {
            return this.OperatorID;
        }

        public void setSheetTime(String SheetTime) {
            this.SheetTime = SheetTime;
        }

        public String getSheetTime() {
            return this.SheetTime;
        }

        public void setSupplierID(String SupplierID) {
            this.SupplierID = SupplierID;
        }

        public String getSupplierID() {
            return this.SupplierID;
        }

        public void setInventoryState(int InventoryState) {
            this.InventoryState = InventoryState;
        }

        public int getInventoryState() {
            return this.InventoryState;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }

        public String getSupplierName() {
            return this.SupplierName;
        }

        public void setSheetCode(String SheetCode) {
            this.SheetCode = SheetCode;
        }

        public String getSheetCode() {
            return this.SheetCode;
        }

        public void setSheetType(int SheetType) {
            this.SheetType = SheetType;
        }

        public int getSheetType() {
            return this.SheetType;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getTotalMoney() {
            return this.TotalMoney;
        }

        public void setInventoryTime(String InventoryTime) {
            this.InventoryTime = InventoryTime;
        }

        public String getInventoryTime() {
            return this.InventoryTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return this.ID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerName() {
            return this.CustomerName;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public String getShopID() {
            return this.ShopID;
        }

        public void setRelevantPerson(String RelevantPerson) {
            this.RelevantPerson = RelevantPerson;
        }

        public String getRelevantPerson() {
            return this.RelevantPerson;
        }
    }
}
