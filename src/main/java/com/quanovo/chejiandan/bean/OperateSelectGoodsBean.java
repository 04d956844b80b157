/*
 * Carries one selected goods line per ItemsBean: prices, quantities, discounts, codes, storage,
 * sales staff, service pack and vehicle-match fields, all as text, plus a list of Builder entries.
 * Each field is plain state with a setter, a getter, or both. No method computes or checks
 * anything, so keeping related values such as price, quantity and amount consistent is left to
 * whoever fills the object. The outer class and both nested classes are Serializable, so a filled
 * item can be written together with its Builder entries when the list implementation is itself
 * serializable.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own; ItemsBean, nested inside it, holds all the data.
 */
public class OperateSelectGoodsBean implements Serializable {


    /**
     * One goods line. As a static nested class it needs no outer OperateSelectGoodsBean instance
     * to be created or serialized. No serialVersionUID is declared, so the runtime computes one
     * from the class shape; adding, removing or renaming a field changes it and makes copies
     * serialized earlier fail to load.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Prices, quantities, discounts and amounts are all String, not numbers, so any arithmetic
         * needs parsing by the caller. Every String field is null until its setter runs or
         * deserialization fills it.
         */
        private String DiscountPrice;
        private String DiscountNumber;
        /**
         * SaleQty, Qty, PurchaseQty and PickingQty are separate fields. Setting one never updates
         * another, so a caller that changes a quantity must also recompute any amount itself.
         */
        private String SaleQty;
        private String Amount;
        private String UnitPrice;
        private String ID;
        private String BrandName;
        private String GoodsName;
        private String Qty;
        private String GoodsCode;
        private String ErpID;
        private String CardDetailID;
        private String FactoryCode;
        private String Spec;
        private String DiscountNumber_copy;
        private String PurchaseQty;
        private String F2cDiscountType;
        private String ChangePrice;
        private String ServicePackID;
        private String ServicePackDetailID;
        /**
         * StorageId and StorageName are stored independently; nothing here checks that the name
         * belongs to the id, so both must be set together.
         */
        private String StorageId;
        private String StorageName;
        private String PurchasePrice;
        private String LastPurchasePrice;
        private String Unit;
        private String CategoryID;
        private String PickingQty;
        private String PurchaseMoney;
        private String Unit_rate;
        private String Location;
        private String DiscountPriceOne;
        private String BillPartDetailID;
        private String CostPrice;
        /**
         * Builder here is the nested ItemsBean.Builder class declared below, a plain id and name
         * holder.
         */
        private List<Builder> BuilderList;
        private String BizTag;
        /**
         * BuilderId and BuilderName hold a single pair beside BuilderList; no code keeps that pair
         * in step with the list, so a caller updating one must update the other.
         */
        private String BuilderId;
        private String BuilderName;
        private String Comment;
        private String F2cAmountMoney;
        private String F2cDetailId;
        private String F2cDisountNumber;
        /**
         * SaleManID and SaleManName, like the other id and name pairs, are set separately and
         * never cross-checked.
         */
        private String SaleManID;
        private String SaleManName;
        private String ServicePackName;
        private String MatchCarModel;
        private String MatchPlateNumber;
        private String OEMCode;

        /**
         * Setters store the argument unchanged, with no trimming, parsing or null check, so null
         * or an empty string goes straight into the field.
         */
        public void setDiscountPrice(String discountPrice) {
            this.DiscountPrice = discountPrice;
        }

        /**
         * Getters return the field as stored, so a value never set reads as null.
         */
        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountNumber(String discountNumber) {
            this.DiscountNumber = discountNumber;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public void setSaleQty(String saleQty) {
            this.SaleQty = saleQty;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public void setAmount(String amount) {
            this.Amount = amount;
        }

        public String getAmount() {
            return Amount;
        }

        public void setUnitPrice(String unitPrice) {
            this.UnitPrice = unitPrice;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        /**
         * The parameter has the same name as the field, so this.ID is what reaches the field;
         * without the prefix the line would assign the parameter to itself.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setBrandName(String brandName) {
            this.BrandName = brandName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setGoodsName(String goodsName) {
            this.GoodsName = goodsName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setQty(String qty) {
            this.Qty = qty;
        }

        public String getQty() {
            return Qty;
        }

        public void setGoodsCode(String goodsCode) {
            this.GoodsCode = goodsCode;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setErpID(String erpID) {
            this.ErpID = erpID;
        }

        public String getErpID() {
            return ErpID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.CardDetailID = cardDetailID;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setFactoryCode(String factoryCode) {
            this.FactoryCode = factoryCode;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setSpec(String spec) {
            this.Spec = spec;
        }

        public String getSpec() {
            return Spec;
        }

        public void setDiscountNumber_copy(String discountNumber_copy) {
            this.DiscountNumber_copy = discountNumber_copy;
        }

        public void setPurchaseQty(String purchaseQty) {
            this.PurchaseQty = purchaseQty;
        }

        public String getPurchaseQty() {
            return PurchaseQty;
        }

        public void setF2cDiscountType(String f2cDiscountType) {
            this.F2cDiscountType = f2cDiscountType;
        }

        public String getF2cDiscountType() {
            return F2cDiscountType;
        }

        public void setChangePrice(String changePrice) {
            this.ChangePrice = changePrice;
        }

        public String getChangePrice() {
            return ChangePrice;
        }

        public void setServicePackID(String servicePackID) {
            this.ServicePackID = servicePackID;
        }

        public String getServicePackID() {
            return ServicePackID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.ServicePackDetailID = servicePackDetailID;
        }

        public String getServicePackDetailID() {
            return ServicePackDetailID;
        }

        public void setStorageId(String storageId) {
            this.StorageId = storageId;
        }

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageName(String storageName) {
            this.StorageName = storageName;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.PurchasePrice = purchasePrice;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public String getLastPurchasePrice() {
            return LastPurchasePrice;
        }

        public void setUnit(String unit) {
            this.Unit = unit;
        }

        public String getUnit() {
            return Unit;
        }

        public void setCategoryID(String categoryID) {
            this.CategoryID = categoryID;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setPickingQty(String pickingQty) {
            this.PickingQty = pickingQty;
        }

        public String getPurchaseMoney() {
            return PurchaseMoney;
        }

        public String getUnit_rate() {
            return Unit_rate;
        }

        public String getLocation() {
            return Location;
        }

        public void setDiscountPriceOne(String discountPriceOne) {
            this.DiscountPriceOne = discountPriceOne;
        }

        public String getDiscountPriceOne() {
            return DiscountPriceOne;
        }

        public void setBillPartDetailID(String billPartDetailID) {
            this.BillPartDetailID = billPartDetailID;
        }

        public String getBillPartDetailID() {
            return BillPartDetailID;
        }

        public void setCostPrice(String costPrice) {
            this.CostPrice = costPrice;
        }

        public String getCostPrice() {
            return CostPrice;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
         * list are visible through this item.
         */
        public void setBuilderList(List<Builder> builderList) {
            this.BuilderList = builderList;
        }

        /**
         * Returns the same live list, or null if none was set, so callers adding entries change
         * this item directly.
         */
        public List<Builder> getBuilderList() {
            return BuilderList;
        }

        public void setBizTag(String bizTag) {
            this.BizTag = bizTag;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBuilderId(String builderId) {
            this.BuilderId = builderId;
        }

        public String getBuilderId() {
            return BuilderId;
        }

        public void setBuilderName(String builderName) {
            this.BuilderName = builderName;
        }

        public String getBuilderName() {
            return BuilderName;
        }

        public void setComment(String comment) {
            this.Comment = comment;
        }

        public String getComment() {
            return Comment;
        }

        public void setF2cAmountMoney(String f2cAmountMoney) {
            this.F2cAmountMoney = f2cAmountMoney;
        }

        public String getF2cAmountMoney() {
            return F2cAmountMoney;
        }

        public void setF2cDetailId(String f2cDetailId) {
            this.F2cDetailId = f2cDetailId;
        }

        public String getF2cDetailId() {
            return F2cDetailId;
        }

        public void setF2cDisountNumber(String f2cDisountNumber) {
            this.F2cDisountNumber = f2cDisountNumber;
        }

        public String getF2cDisountNumber() {
            return F2cDisountNumber;
        }

        public void setSaleManID(String saleManID) {
            this.SaleManID = saleManID;
        }

        public String getSaleManID() {
            return SaleManID;
        }

        public void setSaleManName(String saleManName) {
            this.SaleManName = saleManName;
        }

        public String getSaleManName() {
            return SaleManName;
        }

        public void setServicePackName(String servicePackName) {
            this.ServicePackName = servicePackName;
        }

        public String getServicePackName() {
            return ServicePackName;
        }

        /**
         * MatchCarModel and MatchPlateNumber are free text set alongside the goods data; nothing
         * here checks them against a vehicle.
         */
        public void setMatchCarModel(String matchCarModel) {
            this.MatchCarModel = matchCarModel;
        }

        public String getMatchCarModel() {
            return MatchCarModel;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.MatchPlateNumber = matchPlateNumber;
        }

        public String getMatchPlateNumber() {
            return MatchPlateNumber;
        }

        /**
         * As with setID, the parameter shadows the field, and the this. prefix is what makes the
         * store land in OEMCode.
         */
        public void setOEMCode(String OEMCode) {
            this.OEMCode = OEMCode;
        }

        public String getOEMCode() {
            return OEMCode;
        }

        /**
         * Id and name of one entry in BuilderList. Its state is separate from ItemsBean's own
         * BuilderId and BuilderName fields, and it is Serializable so a list of these can be
         * written along with the enclosing item.
         */
        public static class Builder implements Serializable {

            private String BuilderId;
            private String BuilderName;

            /**
             * Like ItemsBean's setters, these store values as given, with no check that the id and
             * name match.
             */
            public void setBuilderId(String builderId) {
                this.BuilderId = builderId;
            }

            public String getBuilderId() {
                return BuilderId;
            }

            public void setBuilderName(String builderName) {
                this.BuilderName = builderName;
            }

            public String getBuilderName() {
                return BuilderName;
            }
        }
    }
}
