/*
 * Holds one goods line of a stock-take sheet as Strings: sheet, goods, shop, storage and operator
 * identifiers, names and codes, quantities such as Qty, BookQty, ActuralQty and ShortQty, cost and
 * short money figures, plus newCostPrice, newQty, count, pcCount, originalPrice and Location.
 * Unlike the header and page beans, it has a setter for every field, so code holding a row can
 * overwrite any value after the row is built. No method reads one field to change another; each
 * getter returns its field as last set, or null.
 */
package com.quanovo.chejiandan.bean.inventory;

/**
 * 功能：商品
 */
public class InventoryDetailsGoodsItemBean {

    private String InventoryState;
    private String SheetID;
    private String OperatorName;
    private String GoodsID;
    /**
     * Quantity and money values are text, so sums or differences need parsing first, and a null or
     * non-numeric value has to be handled by the caller.
     */
    private String Qty;
    private String SortID;
    private String UnionID;
    private String GoodsName;
    private String CreateTime;
    private String Comment;
    private String ShowTitle;
    private String ActuralQty;
    private String BrandName;
    private String BookQty;
    private String StorageID;
    private String CostPrice;
    private String stockTakeDetailID;
    private String ShowCode;
    private String FactoryCode;
    private String ID;
    private String ShortQty;
    private String OperatorID;
    private String ShopID;
    /**
     * ShortMoney and ShortMoneyBigD are independent Strings; neither setter touches the other
     * field.
     */
    private String ShortMoney;
    private String Unit;
    private String Spec;
    private String StorageName;
    private String ShortMoneyBigD;
    private String GoodsCode;
    private String FShortQty;

    /**
     * Some getters from here on return fields declared further down; Java allows this, and those
     * later fields also start as null.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSheetID() {
        return SheetID;
    }

    public String getNewCostPrice() {
        return newCostPrice;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getShowCode() {
        return ShowCode;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getUnit() {
        return Unit;
    }

    public String getNewQty() {
        return newQty;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getInventoryState() {
        return InventoryState;
    }

    public String getPcCount() {
        return pcCount;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getShortQty() {
        return ShortQty;
    }

    public String getQty() {
        return Qty;
    }

    public String getID() {
        return ID;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getStockTakeDetailID() {
        return stockTakeDetailID;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getShowTitle() {
        return ShowTitle;
    }

    public String getFShortQty() {
        return FShortQty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getCount() {
        return count;
    }

    public String getSortID() {
        return SortID;
    }

    public String getShortMoney() {
        return ShortMoney;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getActuralQty() {
        return ActuralQty;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getShortMoneyBigD() {
        return ShortMoneyBigD;
    }

    public String getSpec() {
        return Spec;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getBookQty() {
        return BookQty;
    }

    /**
     * These six fields are declared after the getters but behave like the others: private Strings
     * that start as null and are reached only through their accessors.
     */
    private String Location;
    private String newCostPrice;
    private String newQty;

    private String count;
    private String pcCount;
    /**
     * 原售价
     */
    private String originalPrice;

    /**
     * this. is required because the parameter shares the field's name; a bare assignment would
     * only overwrite the parameter.
     */
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * The field SheetID and the parameter sheetID differ only in the case of the first letter;
     * Java is case-sensitive, so the left side names the field.
     */
    public void setSheetID(String sheetID) {
        SheetID = sheetID;
    }

    public void setNewCostPrice(String newCostPrice) {
        this.newCostPrice = newCostPrice;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public void setShowCode(String showCode) {
        ShowCode = showCode;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * newQty is kept apart from Qty and ActuralQty; storing a value here changes neither of them,
     * and no difference is recomputed.
     */
    public void setNewQty(String newQty) {
        this.newQty = newQty;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setInventoryState(String inventoryState) {
        InventoryState = inventoryState;
    }

    public void setPcCount(String pcCount) {
        this.pcCount = pcCount;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public void setShortQty(String shortQty) {
        ShortQty = shortQty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    /**
     * Because the parameter is also named ID, this. is what keeps the value from being assigned
     * back to the parameter and lost.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public void setStockTakeDetailID(String stockTakeDetailID) {
        this.stockTakeDetailID = stockTakeDetailID;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setShowTitle(String showTitle) {
        ShowTitle = showTitle;
    }

    /**
     * This is the same case as setID: the parameter is FShortQty, so dropping this. would leave
     * the field unchanged. FShortQty and ShortQty are separate fields.
     */
    public void setFShortQty(String FShortQty) {
        this.FShortQty = FShortQty;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    /**
     * count and pcCount are two separate text values; setting one leaves the other as it was.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setSortID(String sortID) {
        SortID = sortID;
    }

    public void setShortMoney(String shortMoney) {
        ShortMoney = shortMoney;
    }

    public void setStorageID(String storageID) {
        StorageID = storageID;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setActuralQty(String acturalQty) {
        ActuralQty = acturalQty;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public void setShortMoneyBigD(String shortMoneyBigD) {
        ShortMoneyBigD = shortMoneyBigD;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public void setBookQty(String bookQty) {
        BookQty = bookQty;
    }

    public String getLocation() {
        return Location;
    }

    /**
     * Location's getter and setter sit at the end of the class; like the others, they store and
     * return the reference unchanged.
     */
    public void setLocation(String location) {
        Location = location;
    }
}
