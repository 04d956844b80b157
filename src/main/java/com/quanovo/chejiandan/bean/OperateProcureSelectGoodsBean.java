/*
 * Declares no members of its own and encloses ItemsBean, a mutable, Serializable goods line.
 * ItemsBean holds codes, storage and location, tax rate, several price variants, quantities,
 * supplier, OCR-related data and a check flag. Most fields have both a setter and a getter. parts,
 * ocrTitle, success, defaultQty, purchaseQty, returnQty, check and discountPriceOne are read-only
 * here.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.bean.operate.OperateProcureOcrPartInfoItem;
import java.io.Serializable;
import java.util.List;

public class OperateProcureSelectGoodsBean implements Serializable {


    /**
     * ItemsBean is reused as the element type of OperateIsBindCloudBean.goodsList, so changing its
     * fields changes that bean too. With no serialVersionUID declared, the runtime computes one
     * from the class shape, so adding or removing members can make earlier serialized copies
     * unreadable.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        /**
         * count is a String, like every quantity and price here, so arithmetic needs parsing and
         * handling of null, empty or non-numeric text.
         */
        private String count;
        /**
         * costPriceX is a separate field from costPrice, which has only a setter, so writing one
         * never updates the other.
         */
        private String costPriceX;
        private String goodsName;
        private String success;
        private String location;
        /**
         * inTaxRate sits beside purchasePrice, noTaxPurchasePrice and noTaxPurchaseMoney, but no
         * code here derives one from another. A caller that changes the tax rate or a price must
         * set the dependent values itself.
         */
        private String inTaxRate;
        private String goodsCode;
        private String spec;
        private String factoryCode;
        private String lastPurchasePrice;
        private String brandName;
        private String originalPrice;
        /**
         * location and locationId, like storageName and storageId, are set independently, so
         * changing one without the other leaves the name and id out of step.
         */
        private String locationId;
        /**
         * parts has only a getter and is null unless filled from outside. Because ItemsBean is
         * Serializable, Java serialization fails with NotSerializableException if the list or its
         * OperateProcureOcrPartInfoItem elements are not serializable.
         */
        private List<OperateProcureOcrPartInfoItem> parts;
        private String storageName;
        private String comment;
        private String storageId;
        private String noTaxPurchasePrice;
        private String noTaxPurchaseMoney;
        private String purchasePrice;
        /**
         * ocr, like check, is a primitive boolean with no setter, so it reads false unless filled
         * from outside.
         */
        private boolean ocr;
        private String unionId;
        private String matchCarModel;
        private String matchPlateNumber;
        private String unit;
        private String shopId;
        private String costPrice;
        private String pickingQty;
        private String ocrTitle;
        /**
         * defaultQty, purchaseQty and returnQty are independent of count and pickingQty, and
         * nothing keeps these quantities consistent.
         */
        private String defaultQty;
        private String purchaseQty;
        private String returnQty;
        private boolean check;
        private String discountPriceOne;
        private String supplierId;
        private String supplierName;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setCostPriceX(String costPriceX) {
            this.costPriceX = costPriceX;
        }

        public String getCostPriceX() {
            return costPriceX;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSuccess() {
            return success;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }

        public void setInTaxRate(String inTaxRate) {
            this.inTaxRate = inTaxRate;
        }

        public String getInTaxRate() {
            return inTaxRate;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSpec() {
            return spec;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            this.lastPurchasePrice = lastPurchasePrice;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLocationId() {
            return locationId;
        }

        public List<OperateProcureOcrPartInfoItem> getParts() {
            return parts;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getStorageName() {
            return storageName;
        }

        /**
         * comment has a setter but no getter, so a value written through setComment cannot be read
         * back through this class.
         */
        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setNoTaxPurchasePrice(String noTaxPurchasePrice) {
            this.noTaxPurchasePrice = noTaxPurchasePrice;
        }

        public String getNoTaxPurchasePrice() {
            return noTaxPurchasePrice;
        }

        public void setNoTaxPurchaseMoney(String noTaxPurchaseMoney) {
            this.noTaxPurchaseMoney = noTaxPurchaseMoney;
        }

        public String getNoTaxPurchaseMoney() {
            return noTaxPurchaseMoney;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public boolean isOcr() {
            return ocr;
        }

        /**
         * setUnionId through setPickingQty (unionId, matchCarModel, matchPlateNumber, unit,
         * shopId, costPrice, pickingQty) are write-only here, so values stored through them are
         * not readable through this class.
         */
        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.matchPlateNumber = matchPlateNumber;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        public String getOcrTitle() {
            return ocrTitle;
        }

        public String getDefaultQty() {
            return defaultQty;
        }

        public String getPurchaseQty() {
            return purchaseQty;
        }

        public String getReturnQty() {
            return returnQty;
        }

        public boolean isCheck() {
            return check;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }
}
