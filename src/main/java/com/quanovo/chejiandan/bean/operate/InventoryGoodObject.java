/*
 * Holds one goods line for stock-take and transfer screens as a bag of string fields, each with a
 * plain getter or setter. Numeric-looking values such as prices, quantities and totals are read
 * back through StringUtils.getNullOrStringNum, and two transfer-detail IDs through
 * StringUtils.getNullOrString. Names, codes and most other fields are returned exactly as stored.
 * Several fields differ only by letter case, so each case variant is a separate slot and must be
 * set and read through its matching accessors. The class implements Serializable, so an instance
 * can be carried whole through Java serialization.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

public class InventoryGoodObject implements Serializable{

    /**
     * Book, actual and short quantities are kept as strings and returned raw by their getters,
     * with no numeric parsing or cross-checking between them.
     */
    private String BookQty;
    private String ActuralQty;
    private String FShortQty;
    private String BrandName;
    private String Comment;
    private String CostPrice;
    private String CreateTime;
    private String GoodsCode;
    private String GoodsID;
    private String GoodsName;
    private String ID;
    private String UnionID;
    private String ShopID;
    private String ShortMoney;
    /**
     * Kept beside ShortMoney as a separate string; setting one never touches the other.
     */
    private String ShortMoneyBigD;
    private String ShortQty;
    private String SheetID;
    private String SortID;
    private String Spec;
    private String StorageID;
    private String StorageName;
    private String Unit;
    /**
     * Uppercase Qty backs setQty and getQty. It is a different field from the lowercase qty below,
     * even though the two names match in everything but case.
     */
    private String Qty;
    private String Location;
    private String MatchCarModel;
    private String SalePrice1;
    private String FactoryCode;
    /**
     * pcCount and count start at "0" rather than null, so an object on which setPcCount is never
     * called still reports "0" from getPcCount; getCount also passes this default through the
     * helper.
     */
    private String pcCount = "0";
    private String count = "0";
    private String UnitPrice;
    private String lastTransferPrice;
    /**
     * Lowercase qty is read only by getQtyX. For example, after setQty("5") the uppercase Qty
     * holds "5" while qty keeps whatever it had, so getQty and getQtyX can disagree.
     */
    private String qty;
    /**
     * Capitalised TransferPrice is read only by getTransferPriceX, while setTransferPrice and
     * getTransferPrice use the lowercase transferPrice further down. So setTransferPrice("10")
     * changes what getTransferPrice sees but not what getTransferPriceX sees.
     */
    private String TransferPrice;
    private String total;
    private String totalCount;
    /**
     * The temporary and the regular transfer-detail IDs are stored separately and both come back
     * through StringUtils.getNullOrString, the non-numeric helper, unlike the price and quantity
     * getters.
     */
    private String tmpUnionTransferSheetDetailID;
    private String unionTransferSheetDetailID;

    private String outCostPrice;
    private String newCostPrice;
    private String newQty;
    private String originalPrice;
    private String stockTakeDetailID;
    private String transferPrice;
    private String locationName;

    /**
     * inQty and outQty have getters but no setters in this class.
     */
    private String inQty;
    private String outQty;

    /**
     * Unit price is not returned raw but routed through StringUtils.getNullOrStringNum, the same
     * helper used by the other money and quantity getters.
     */
    public String getUnitPrice() {
        return StringUtils.getNullOrStringNum(UnitPrice);
    }

    /**
     * Reads the lowercase qty field, not the Qty written by setQty; the X suffix keeps it apart
     * from getQty.
     */
    public String getQtyX() {
        return StringUtils.getNullOrStringNum(qty);
    }

    /**
     * Reads capitalised TransferPrice through the numeric helper; getTransferPrice reads the
     * lowercase twin instead.
     */
    public String getTransferPriceX() {
        return StringUtils.getNullOrStringNum(TransferPrice);
    }

    public String getLastTransferPrice() {
        return StringUtils.getNullOrStringNum(lastTransferPrice);
    }

    public void setLastTransferPrice(String lastTransferPrice) {
        this.lastTransferPrice = lastTransferPrice;
    }

    /**
     * Total and total count both go through the numeric helper, so values stored by setTotal and
     * setTotalCount are only ever seen through that helper.
     */
    public String getTotal() {
        return StringUtils.getNullOrStringNum(total);
    }

    public String getTotalCount() {
        return StringUtils.getNullOrStringNum(totalCount);
    }

    public void setSheetID(String sheetID) {
        SheetID = sheetID;
    }

    public void setNewCostPrice(String newCostPrice) {
        this.newCostPrice = newCostPrice;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setNewQty(String newQty) {
        this.newQty = newQty;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public void setShortQty(String shortQty) {
        ShortQty = shortQty;
    }

    public void setStockTakeDetailID(String stockTakeDetailID) {
        this.stockTakeDetailID = stockTakeDetailID;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setFShortQty(String FShortQty) {
        this.FShortQty = FShortQty;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public void setActuralQty(String acturalQty) {
        ActuralQty = acturalQty;
    }

    public void setShortMoneyBigD(String shortMoneyBigD) {
        ShortMoneyBigD = shortMoneyBigD;
    }

    public void setBookQty(String bookQty) {
        BookQty = bookQty;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public void setMatchCarModel(String matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOutCostPrice(String outCostPrice) {
        this.outCostPrice = outCostPrice;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public void setUnionTransferSheetDetailID(String unionTransferSheetDetailID) {
        this.unionTransferSheetDetailID = unionTransferSheetDetailID;
    }

    public void setTmpUnionTransferSheetDetailID(String tmpUnionTransferSheetDetailID) {
        this.tmpUnionTransferSheetDetailID = tmpUnionTransferSheetDetailID;
    }

    /**
     * Reads lowercase transferPrice, the field setTransferPrice writes, through the numeric
     * helper.
     */
    public String getTransferPrice() {
        return StringUtils.getNullOrStringNum(transferPrice);
    }

    public String getUnionTransferSheetDetailID() {
        return StringUtils.getNullOrString(unionTransferSheetDetailID);
    }

    public String getTmpUnionTransferSheetDetailID() {
        return StringUtils.getNullOrString(tmpUnionTransferSheetDetailID);
    }

    /**
     * Only the outgoing cost price goes through the helper; getNewCostPrice and getCostPrice
     * return their fields unchanged.
     */
    public String getOutCostPrice() {
        return StringUtils.getNullOrStringNum(outCostPrice);
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * locationName and Location are separate fields with their own setters, so setting one leaves
     * the other getter's result unchanged.
     */
    public String getLocationName() {
        return locationName;
    }

    public String getLocation() {
        return Location;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setSalePrice1(String salePrice1) {
        SalePrice1 = salePrice1;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public String getSalePrice1() {
        return SalePrice1;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPcCount(String pcCount) {
        this.pcCount = pcCount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Writes uppercase Qty. getQty reads it back through the helper, while getQtyX ignores it.
     */
    public void setQty(String qty) {
        Qty = qty;
    }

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

    public String getUnit() {
        return Unit;
    }

    public String getNewQty() {
        return newQty;
    }

    public String getBrandName() {
        return BrandName;
    }

    /**
     * Returns pcCount as stored, with no helper call, so it yields the "0" default until
     * setPcCount replaces it, including with null.
     */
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
        return StringUtils.getNullOrStringNum(Qty);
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

    public String getFShortQty() {
        return FShortQty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    /**
     * Unlike getPcCount, this passes count through the numeric helper before returning it.
     */
    public String getCount() {
        return StringUtils.getNullOrStringNum(count);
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

    public String getInQty() {
        return inQty;
    }

    public String getOutQty() {
        return outQty;
    }
}
