/*
 * Carries the full record of one goods item: identifiers, category, brand, unit and tag
 * references, part codes, supplier and fitment text, purchase price and sale pricing settings,
 * plus a nested OperateCloudGoodsObject. The fields use capitalized names and the class offers
 * getters only, so within this class every value stays at its default until filled from outside
 * the shown methods. Most values are Strings, prices and tax rate included. IsStandingGoods and
 * the two unified-pricing flags are primitive booleans that read false when unset.
 */
package com.quanovo.chejiandan.bean;

public class OperateGoodsDetailsBean {

    private String SkyID;
    private String CategoryID;
    /**
     * IsDeleted is a String rather than a boolean, and isIsDeleted returns that String unchanged,
     * so callers compare text rather than a truth value.
     */
    private String IsDeleted;
    private boolean IsStandingGoods;
    private String Imgs;
    private String ID;
    private String ErpID;
    private String CloudID;
    private String GoodsName;
    private String GoodsCode;
    private String BrandName;
    /**
     * CloudInfo is a nested object, not text, and it is null whenever nothing filled it, so
     * results of getCloudInfo() need a null check before their members are used.
     */
    private OperateCloudGoodsObject CloudInfo;
    private String BrandID;
    private String Unit;
    private String CategoryNameTwo;
    private String BizTagName;
    private String BizTagID;
    private String Spec;
    private String FactoryCode;
    private String ScanCode;
    private String OEMCode;
    private String Origin;
    private String OutTaxRate;
    private String SupplierName;
    private String SupplierID;
    private String MatchPlateNumber;
    private String MatchCarModel;
    private String Comment;
    private String HelpWord;
    /**
     * PurchasePrice, like OutTaxRate, is text, so any price or tax arithmetic must parse it first
     * and handle null or non-numeric values.
     */
    private String PurchasePrice;
    private boolean UnifiedPurchasePricing;
    private boolean IsUnifiedSalePricing;
    /**
     * Fields with the same two names, salePriceType and salePriceSubType, also appear in
     * OperateGoodsPriceBean next to its price list.
     */
    private String SalePriceType;
    private String SalePriceSubType;

    public String getSkyID() {
        return SkyID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String isIsDeleted() {
        return IsDeleted;
    }

    public boolean isIsStandingGoods() {
        return IsStandingGoods;
    }

    public String getImgs() {
        return Imgs;
    }

    public String getID() {
        return ID;
    }

    public String getErpID() {
        return ErpID;
    }

    public String getCloudID() {
        return CloudID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public OperateCloudGoodsObject getCloudInfo() {
        return CloudInfo;
    }

    public String getBrandID() {
        return BrandID;
    }

    public String getUnit() {
        return Unit;
    }

    public String getCategoryNameTwo() {
        return CategoryNameTwo;
    }

    public String getBizTagName() {
        return BizTagName;
    }

    public String getBizTagID() {
        return BizTagID;
    }

    public String getSpec() {
        return Spec;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getScanCode() {
        return ScanCode;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getOutTaxRate() {
        return OutTaxRate;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    public String getMatchPlateNumber() {
        return MatchPlateNumber;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public String getComment() {
        return Comment;
    }

    public String getHelpWord() {
        return HelpWord;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public boolean isUnifiedPurchasePricing() {
        return UnifiedPurchasePricing;
    }

    public boolean isIsUnifiedSalePricing() {
        return IsUnifiedSalePricing;
    }

    public String getSalePriceType() {
        return SalePriceType;
    }

    public String getSalePriceSubType() {
        return SalePriceSubType;
    }
}
