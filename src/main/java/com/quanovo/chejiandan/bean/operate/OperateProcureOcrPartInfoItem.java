/*
 * Describes one part record as a serializable set of string fields, covering supplier, stock,
 * price, brand, category and storage details. Every field is text and only getters exist, so any
 * value not filled from outside reads as null. Numeric and yes/no values must be parsed by the
 * caller.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateProcureOcrPartInfoItem implements Serializable {
    private String supplierId;
    private String flag;
    /**
     * totalQty, qty, inventoryLimit and inventoryCeiling are quantities held as text. Compared as
     * strings, "10" orders before "9", so parse them before any numeric check.
     */
    private String totalQty;
    private String lastSupplierId;
    private String origin;
    private String matchCarModel;
    private String inventoryLimit;
    /**
     * The field is spelled oEMCode and its getter getoEMCode, with a lowercase o after get; any
     * code that looks up this property by name must use that exact spelling.
     */
    private String oEMCode;
    /**
     * purchasePrice, salePrice, costPrice and lastPurchasePrice are prices stored as strings.
     * Parse them to a decimal type before doing arithmetic, since "12.50" and "12.5" differ as
     * text.
     */
    private String purchasePrice;
    private String categoryName;
    private String operatorName;
    private String spec;
    private String storageName;
    private String inventoryCeiling;
    /**
     * isDeleted and isStandingGoods, like flag, are strings rather than booleans, so a check must
     * compare their text and treat null as a separate case.
     */
    private String isDeleted;
    private String isStandingGoods;
    private String cloudId;
    private String id;
    private String shopId;
    private String skyId;
    private String goodsName;
    private String order;
    private String storageId;
    private String supplierName;
    private String brandName;
    private String unionId;
    private String spelling;
    private String salePrice;
    private String costPrice;
    private String lastPurchaseTime;
    private String matchPlateNumber;
    private String scanCode;
    private String unit;
    private String lastPurchasePrice;
    private String createTime;
    private String PurchaseCode;
    private String shortSpelling;
    private String brandId;
    private String qty;
    private String location;
    private String comment;
    private String goodsCode;
    private String categoryId;

    /**
     * This getter appears before factoryCode is declared. Java lets a method use a field declared
     * later in the class, so the order has no effect.
     */
    public String getFactoryCode() { return factoryCode; }

    private String factoryCode;

    public String getSupplierId(){
        return supplierId;
    }

    public String getFlag(){
        return flag;
    }

    public String getTotalQty(){
        return totalQty;
    }

    public String getLastSupplierId(){
        return lastSupplierId;
    }

    public String getOrigin(){
        return origin;
    }

    public String getMatchCarModel(){
        return matchCarModel;
    }

    public String getInventoryLimit(){
        return inventoryLimit;
    }

    public String getoEMCode(){
        return oEMCode;
    }

    public String getPurchasePrice(){
        return purchasePrice;
    }

    public String getCategoryName(){
        return categoryName;
    }

    public String getOperatorName(){
        return operatorName;
    }

    public String getSpec(){
        return spec;
    }

    public String getStorageName(){
        return storageName;
    }

    public String getInventoryCeiling(){
        return inventoryCeiling;
    }

    public String getIsDeleted(){
        return isDeleted;
    }

    public String getIsStandingGoods(){
        return isStandingGoods;
    }

    public String getCloudId(){
        return cloudId;
    }

    public String getId(){
        return id;
    }

    public String getShopId(){
        return shopId;
    }

    public String getSkyId(){
        return skyId;
    }

    public String getGoodsName(){
        return goodsName;
    }

    /**
     * order is a string, so sorting by it is lexical unless it is parsed first.
     */
    public String getOrder(){
        return order;
    }

    public String getStorageId(){
        return storageId;
    }

    public String getSupplierName(){
        return supplierName;
    }

    public String getBrandName(){
        return brandName;
    }

    public String getUnionId(){
        return unionId;
    }

    public String getSpelling(){
        return spelling;
    }

    public String getSalePrice(){
        return salePrice;
    }

    public String getCostPrice(){
        return costPrice;
    }

    public String getLastPurchaseTime(){
        return lastPurchaseTime;
    }

    public String getMatchPlateNumber(){
        return matchPlateNumber;
    }

    public String getScanCode(){
        return scanCode;
    }

    public String getUnit(){
        return unit;
    }

    public String getLastPurchasePrice(){
        return lastPurchasePrice;
    }

    public String getCreateTime(){
        return createTime;
    }

    public String getPurchaseCode(){
        return PurchaseCode;
    }

    public String getShortSpelling(){
        return shortSpelling;
    }

    public String getBrandId(){
        return brandId;
    }

    public String getQty(){
        return qty;
    }

    public String getLocation(){
        return location;
    }

    public String getComment(){
        return comment;
    }

    public String getGoodsCode(){
        return goodsCode;
    }

    public String getCategoryId(){
        return categoryId;
    }
}
