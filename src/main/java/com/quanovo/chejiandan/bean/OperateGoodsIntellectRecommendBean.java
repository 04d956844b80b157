/*
 * Holds one recommended goods line: quantities, unit price, amount, discount values, and the
 * goods' name, brand, code and tag fields, all as Strings behind getters. It implements
 * Serializable without a serialVersionUID. The runtime therefore derives one from the class shape,
 * and adding or removing members can stop older serialized copies from being read back.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateGoodsIntellectRecommendBean implements Serializable {

    /**
     * SaleQty and Qty are separate fields that nothing here relates. Every numeric value is text
     * and must be parsed before arithmetic.
     */
    private String SaleQty;
    private String CardDetailID;
    private String Amount;
    private String UnitPrice;
    private String DiscountNumber;
    private String DiscountPrice;
    private String ID;
    private String BrandName;
    private String GoodsName;
    private String BizTag;
    private String GoodsCode;
    private String ErpID;
    private String FactoryCode;
    private String Qty;

    public String getSaleQty() {
        return SaleQty;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public String getAmount() {
        return Amount;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getID() {
        return ID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getBizTag() {
        return BizTag;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getErpID() {
        return ErpID;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getQty() {
        return Qty;
    }
}
