/*
 * Gathers one transfer sheet as header strings plus a list of DetailList lines, and can be written
 * through Java serialization. DetailList is an inner, non-static class, so every line is created
 * from an existing header instance and keeps a hidden reference back to it. Serializing a line
 * therefore also writes that header. Nothing here computes totals or checks that the lines agree
 * with inStorageID and outStorageID; each accessor only stores or returns its field.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.io.Serializable;
import java.util.List;

public class TransferSheetAddBean implements Serializable{

    private String sheetID;
    private String comment;
    private String inStorageID;
    private String outStorageID;
    /**
     * May stay null: getDetailLists returns whatever was last set and has no empty-list default,
     * so code that iterates it must handle null.
     */
    private List<DetailList> detailLists;
    private String handlerName;//经手人
    /**
     * A plain string; no date format is enforced here.
     */
    private String transferTime;//时间

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getOutStorageID() {
        return outStorageID;
    }

    public void setOutStorageID(String outStorageID) {
        this.outStorageID = outStorageID;
    }

    public String getInStorageID() {
        return inStorageID;
    }

    public void setInStorageID(String inStorageID) {
        this.inStorageID = inStorageID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public List<DetailList> getDetailLists() {
        return detailLists;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDetailLists.
     */
    public void setDetailLists(List<DetailList> detailLists) {
        this.detailLists = detailLists;
    }

    /**
     * Inner class: outside code needs an enclosing instance to build one, as in sheet.new
     * DetailList(). A line built from one sheet keeps pointing to that sheet even if it is added
     * to another sheet's list.
     */
    public class DetailList implements Serializable {
        private String inLocationId;
        private String inLocation;
        private String outLocation;
        /**
         * isOld and isEdit default to false. Their accessors are isOld/setOld and isEdit/setEdit,
         * so bean tools that derive property names from accessors see the properties old and edit.
         */
        private boolean isOld;
        private String ID;
        private String outLocationId;
        /**
         * Quantities use mixed types: count, PurchaseQty, dmsQty and shopQty are int, while outQty
         * is a String. Comparing outQty with shopQty, for example "3" against 5, needs
         * Integer.parseInt first, and that call throws NumberFormatException on text like "3.5".
         */
        private int count;
        private int PurchaseQty;
        private String Comment;
        private int PurchaseMoney;
        private String Unit;
        private int dmsQty;
        private int DiscountNumber;
        private String GoodsCode;
        /**
         * Each line carries its own storageId and storageName alongside the header's inStorageID
         * and outStorageID; nothing here keeps them in step.
         */
        private String storageId;
        private String BrandName;
        private String FactoryCode;
        private String storageName;
        private String GoodsName;
        /**
         * CostPrice is the only double among the price fields. PurchasePrice, UnitPrice,
         * transferPrice and PurchaseMoney are int, and LastPurchasePrice is a String. A cost of
         * 12.5 fits here, but 12.5 passed to setUnitPrice would need a cast, which truncates it to
         * 12.
         */
        private double CostPrice;
        private String outQty;
        private int PurchasePrice;
        private int shopQty;
        private int UnitPrice;
        private boolean isEdit ;
        private String LastPurchasePrice;
        private String MatchCarModel;
        private String Spec;
        private int transferPrice;
        /**
         * Two detail ids, tmpTransferDetailID and transferDetailID, are kept next to ID; the class
         * neither links them nor derives one from another.
         */
        private String  tmpTransferDetailID;
        private String  transferDetailID;

        public String getTransferDetailID() {
            return transferDetailID;
        }

        public void setTransferDetailID(String transferDetailID) {
            this.transferDetailID = transferDetailID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        /**
         * Many setters take a lower-camel parameter and assign the capitalized field directly, so
         * field names and property names differ only in the case of the first letter.
         */
        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getTmpTransferDetailID() {
            return tmpTransferDetailID;
        }

        public void setTmpTransferDetailID(String tmpTransferDetailID) {
            this.tmpTransferDetailID = tmpTransferDetailID;
        }

        public int getTransferPrice() {
            return transferPrice;
        }

        public void setTransferPrice(int transferPrice) {
            this.transferPrice = transferPrice;
        }

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPurchaseQty() {
            return PurchaseQty;
        }

        public void setPurchaseQty(int purchaseQty) {
            PurchaseQty = purchaseQty;
        }

        public String getInLocationId() {
            return inLocationId;
        }

        public void setInLocationId(String inLocationId) {
            this.inLocationId = inLocationId;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public int getPurchaseMoney() {
            return PurchaseMoney;
        }

        public void setPurchaseMoney(int purchaseMoney) {
            PurchaseMoney = purchaseMoney;
        }

        public String getOutLocationId() {
            return outLocationId;
        }

        public void setOutLocationId(String outLocationId) {
            this.outLocationId = outLocationId;
        }

        public String getInLocation() {
            return inLocation;
        }

        public void setInLocation(String inLocation) {
            this.inLocation = inLocation;
        }

        public boolean isOld() {
            return isOld;
        }

        public void setOld(boolean old) {
            isOld = old;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            FactoryCode = factoryCode;
        }

        public String getOutLocation() {
            return outLocation;
        }

        public void setOutLocation(String outLocation) {
            this.outLocation = outLocation;
        }

        public int getDmsQty() {
            return dmsQty;
        }

        public void setDmsQty(int dmsQty) {
            this.dmsQty = dmsQty;
        }

        public int getDiscountNumber() {
            return DiscountNumber;
        }

        public void setDiscountNumber(int discountNumber) {
            DiscountNumber = discountNumber;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(double costPrice) {
            CostPrice = costPrice;
        }

        public String getOutQty() {
            return outQty;
        }

        public void setOutQty(String outQty) {
            this.outQty = outQty;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public int getShopQty() {
            return shopQty;
        }

        public void setShopQty(int shopQty) {
            this.shopQty = shopQty;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getLastPurchasePrice() {
            return LastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            LastPurchasePrice = lastPurchasePrice;
        }

        public String getMatchCarModel() {
            return MatchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            MatchCarModel = matchCarModel;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }
    }
}
