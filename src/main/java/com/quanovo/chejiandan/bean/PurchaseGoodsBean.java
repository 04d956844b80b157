/*
 * Read-only wrapper around a list of purchase detail rows. Each DetailList row carries twenty-one
 * string fields for one goods line, such as codes, prices, quantities, storage and shop ids. No
 * setters exist, so all values come from outside the class.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class PurchaseGoodsBean {

    /**
     * The list is null until filled, so callers iterating it need a null check.
     */
    private List<DetailList> detailList;

    public List<DetailList> getDetailList() {
        return detailList;
    }

    /**
     * Prices (originalPrice, purchasePrice, lastPurchasePrice, costPrice) and quantities (count,
     * pickingQty) are strings. Any arithmetic needs parsing by the caller, which must cope with
     * null or non-numeric text.
     */
    public static class DetailList {
        private String factoryCode;
        private String brandName;
        private String unionId;
        private String originalPrice;
        private String matchCarModel;
        private String count;
        private String matchPlateNumber;
        private String purchasePrice;
        private String spec;
        /**
         * storageName and storageId are filled independently; nothing here keeps them matching.
         */
        private String storageName;
        private String unit;
        private String lastPurchasePrice;
        private String location;
        private String comment;
        private String shopId;
        private String id;
        private String goodsCode;
        private String costPrice;
        private String goodsName;
        private String storageId;
        private String pickingQty;

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public String getCount() {
            return count;
        }

        public String getMatchPlateNumber() {
            return matchPlateNumber;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSpec() {
            return spec;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getUnit() {
            return unit;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public String getLocation() {
            return location;
        }

        public String getComment() {
            return comment;
        }

        public String getShopId() {
            return shopId;
        }

        public String getId() {
            return id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStorageId() {
            return storageId;
        }

        public String getPickingQty() {
            return pickingQty;
        }
    }
}
