/*
 * Carries one goods record used during a stock take: identifiers and codes, names and spelling
 * fields, brand, supplier, storage and location, several price and quantity figures, tax rates,
 * stock-day and inventory limits, and the counted newQty with newCostPrice. Almost every value is
 * a String; InTaxRate is a double and IsStandingGoods a boolean. The class only stores what its
 * setters are given and returns it unchanged, with no validation, conversion or link between
 * fields, so any parsing, comparison or derived figure must be done by the code that uses it.
 */
package com.quanovo.chejiandan.bean.inventory;

/**
 * No equals or hashCode is defined, so two instances holding the same ID or GoodsCode compare as
 * different objects in any collection that relies on those methods.
 */
public class InventoryScanGoodsBean {

    /**
     * Prices such as SalePrice, CostPrice and LastInPrice are Strings, so a caller must parse them
     * before arithmetic and expect null when a value was never set.
     */
    private String SalePrice;
    private String SkyID;
    private String LastSupplierName;
    private String PublishTime;
    private String ID;
    private String ErpID;
    private String CategoryID;
    private String CloudCode;
    private String ChangePrice;
    /**
     * Despite its prefix, IsDeleted is a String, not a boolean; a check on it is a text
     * comparison, and an unset value is null rather than false.
     */
    private String IsDeleted;
    private String OperatorName;
    private String InventoryType;
    private String UnionID;
    private String BrandID;
    private String StockDaysLimit;
    private String CloudID;
    private String FirstStorageID;
    private String ShopID;
    /**
     * InTaxRate is the only double here, so an unset rate reads 0.0 and cannot be told apart from
     * a real zero, whereas the String OutTaxRate reads null when unset.
     */
    private double InTaxRate;
    private String LastSupplierID;
    private String StockDaysSelectQty;
    private String MatchCarModel;
    private String CloudName;
    private String GoodsCode;
    private String inventoryLimit;
    private String SalePriceSubType;
    private String MatchPlateNumber;
    private String BGoodsID;
    private String StockDaysSelectType;
    private String NoTaxCostPrice;
    /**
     * Qty, TotalQty, BookQty, FirstQty and newQty are separate fields; setting one never updates
     * another, so any relation between them is kept outside this class.
     */
    private String Qty;
    private String BizTagID;
    private String Intergral;
    private String Comment;
    private String OEMCode;
    private String Spelling;
    private String StockDaysCeiling;
    private String CreateTime;
    private String GoodsName;
    private String StockDaysSelectValue;
    private String SheetID;
    private String SupplierID;
    private String InventoryCeiling;
    private String FactoryCode;
    /**
     * IsRegionSky, like IsDeleted, is held as text, so its possible values are whatever the
     * supplier of the data writes.
     */
    private String IsRegionSky;
    private String TotalQty;
    private String AmountMoney;
    private String LastInPrice;
    private String CostPrice;
    private String Unit;
    private String NoTaxAmountMoney;
    private String LastPurchaseTime;
    private String OutTaxRate;
    private String DefaultNum;
    /**
     * GoodsLocation and Location are two independent Strings; nothing here copies one into the
     * other, so code reading a location must pick the field its data source filled.
     */
    private String GoodsLocation;

    private String Spec;
    private String ShortSpelling;
    private String BrandName;
    private String FirstCostPrice;
    private String SupplierName;
    private String BookQty;
    private String Location;
    //图片组
    private String Imgs;
    /**
     * IsStandingGoods is a primitive boolean, so it starts as false, and its accessors are named
     * isStandingGoods and setStandingGoods, without the Is prefix of the field.
     */
    private boolean IsStandingGoods;
    private String FirstStorage;

    //扫描所得条码
    private String ScanCode;

    /**
     * 采购均价
     */
    private String PurchasePrice;
    /**
     * 最后出入库价
     */
    private String LastPurchasePrice;
    /**
     * 初始库存
     */
    private String FirstQty;
    /**
     * 商品来源
     */
    private String Soruce;
    /**
     * 盘点人
     */
    private String StockUserName;

    /**
     * 入库时间
     */
    private String FirstQtyCreateTime;
    /**
     * 大销地
     */
    private String Origin;
    /**
     * 判断是否更改售价
     */
    private String SalePriceType;

    /**
     * newCostPrice sits beside CostPrice without any link: a value set here leaves CostPrice
     * unchanged, and reading it returns null until setNewCostPrice is called.
     */
    private String newCostPrice;
    /**
     * 实盘数量
     */
    private String newQty;

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getFirstQtyCreateTime() {
        return FirstQtyCreateTime;
    }

    public void setFirstQtyCreateTime(String firstQtyCreateTime) {
        FirstQtyCreateTime = firstQtyCreateTime;
    }

    public String getSalePriceType() {
        return SalePriceType;
    }

    /**
     * SalePriceType is text rather than a flag, and it is set independently of SalePrice,
     * ChangePrice and SalePriceSubType.
     */
    public void setSalePriceType(String salePriceType) {
        SalePriceType = salePriceType;
    }

    public String getNewCostPrice() {
        return newCostPrice;
    }

    public void setNewCostPrice(String newCostPrice) {
        this.newCostPrice = newCostPrice;
    }

    public boolean isStandingGoods() {
        return IsStandingGoods;
    }

    public void setStandingGoods(boolean standingGoods) {
        IsStandingGoods = standingGoods;
    }

    public String getFirstStorage() {
        return FirstStorage;
    }

    public void setFirstStorage(String firstStorage) {
        FirstStorage = firstStorage;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * newQty and BookQty are stored side by side with no comparison made here: with BookQty "10"
     * and newQty "8", both stay as text, and any difference of 2 has to be computed by the caller
     * after parsing.
     */
    public String getNewQty() {
        return newQty;
    }

    public void setNewQty(String newQty) {
        this.newQty = newQty;
    }

    public String getBookQty() {
        return BookQty;
    }

    public void setBookQty(String bookQty) {
        BookQty = bookQty;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getImgs() {
        return Imgs;
    }

    /**
     * Imgs holds all images in one String, so any splitting into separate entries happens outside
     * this class.
     */
    public void setImgs(String imgs) {
        Imgs = imgs;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSkyID() {
        return SkyID;
    }

    public void setSkyID(String skyID) {
        SkyID = skyID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getStockDaysLimit() {
        return StockDaysLimit;
    }

    public void setStockDaysLimit(String stockDaysLimit) {
        StockDaysLimit = stockDaysLimit;
    }

    public String getLastInPrice() {
        return LastInPrice;
    }

    public void setLastInPrice(String lastInPrice) {
        LastInPrice = lastInPrice;
    }

    public String getStockDaysSelectQty() {
        return StockDaysSelectQty;
    }

    public void setStockDaysSelectQty(String stockDaysSelectQty) {
        StockDaysSelectQty = stockDaysSelectQty;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public String getMatchPlateNumber() {
        return MatchPlateNumber;
    }

    public void setMatchPlateNumber(String matchPlateNumber) {
        MatchPlateNumber = matchPlateNumber;
    }

    public String getOutTaxRate() {
        return OutTaxRate;
    }

    public void setOutTaxRate(String outTaxRate) {
        OutTaxRate = outTaxRate;
    }

    public String getIntergral() {
        return Intergral;
    }

    public void setIntergral(String intergral) {
        Intergral = intergral;
    }

    public String getFirstCostPrice() {
        return FirstCostPrice;
    }

    public void setFirstCostPrice(String firstCostPrice) {
        FirstCostPrice = firstCostPrice;
    }

    public String getBizTagID() {
        return BizTagID;
    }

    public void setBizTagID(String bizTagID) {
        BizTagID = bizTagID;
    }

    public String getNoTaxAmountMoney() {
        return NoTaxAmountMoney;
    }

    public void setNoTaxAmountMoney(String noTaxAmountMoney) {
        NoTaxAmountMoney = noTaxAmountMoney;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getCloudID() {
        return CloudID;
    }

    public void setCloudID(String cloudID) {
        CloudID = cloudID;
    }

    public String getLastPurchaseTime() {
        return LastPurchaseTime;
    }

    public void setLastPurchaseTime(String lastPurchaseTime) {
        LastPurchaseTime = lastPurchaseTime;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getSheetID() {
        return SheetID;
    }

    public void setSheetID(String sheetID) {
        SheetID = sheetID;
    }

    /**
     * The accessor names follow the field Soruce as spelled, so any code keyed on the property
     * name must use that spelling.
     */
    public String getSoruce() {
        return Soruce;
    }

    public void setSoruce(String soruce) {
        Soruce = soruce;
    }

    public String getInventoryType() {
        return InventoryType;
    }

    public void setInventoryType(String inventoryType) {
        InventoryType = inventoryType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it, the line
     * would assign the parameter to itself and leave OEMCode unchanged.
     */
    public void setOEMCode(String OEMCode) {
        this.OEMCode = OEMCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getScanCode() {
        return ScanCode;
    }

    /**
     * ScanCode is stored apart from GoodsCode, FactoryCode, OEMCode and CloudCode; setting it does
     * not look up or fill any of those codes.
     */
    public void setScanCode(String scanCode) {
        ScanCode = scanCode;
    }

    public String getStockUserName() {
        return StockUserName;
    }

    public void setStockUserName(String stockUserName) {
        StockUserName = stockUserName;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        AmountMoney = amountMoney;
    }

    public String getStockDaysSelectType() {
        return StockDaysSelectType;
    }

    public void setStockDaysSelectType(String stockDaysSelectType) {
        StockDaysSelectType = stockDaysSelectType;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getShortSpelling() {
        return ShortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        ShortSpelling = shortSpelling;
    }

    public String getLastSupplierID() {
        return LastSupplierID;
    }

    public void setLastSupplierID(String lastSupplierID) {
        LastSupplierID = lastSupplierID;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * Like every setter here, this stores the value as given, accepting null, empty or non-numeric
     * text without checks.
     */
    public void setQty(String qty) {
        Qty = qty;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(String supplierID) {
        SupplierID = supplierID;
    }

    public String getGoodsLocation() {
        return GoodsLocation;
    }

    public void setGoodsLocation(String goodsLocation) {
        GoodsLocation = goodsLocation;
    }

    public String getFirstStorageID() {
        return FirstStorageID;
    }

    public void setFirstStorageID(String firstStorageID) {
        FirstStorageID = firstStorageID;
    }

    public String getLastPurchasePrice() {
        return LastPurchasePrice;
    }

    public void setLastPurchasePrice(String lastPurchasePrice) {
        LastPurchasePrice = lastPurchasePrice;
    }

    public String getID() {
        return ID;
    }

    /**
     * this. is needed because the parameter is also named ID; a bare ID = ID would be a
     * self-assignment that leaves the field unchanged.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getChangePrice() {
        return ChangePrice;
    }

    public void setChangePrice(String changePrice) {
        ChangePrice = changePrice;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getCloudCode() {
        return CloudCode;
    }

    public void setCloudCode(String cloudCode) {
        CloudCode = cloudCode;
    }

    public String getCloudName() {
        return CloudName;
    }

    public void setCloudName(String cloudName) {
        CloudName = cloudName;
    }

    public String getDefaultNum() {
        return DefaultNum;
    }

    public void setDefaultNum(String defaultNum) {
        DefaultNum = defaultNum;
    }

    public String getLastSupplierName() {
        return LastSupplierName;
    }

    public void setLastSupplierName(String lastSupplierName) {
        LastSupplierName = lastSupplierName;
    }

    public String getNoTaxCostPrice() {
        return NoTaxCostPrice;
    }

    public void setNoTaxCostPrice(String noTaxCostPrice) {
        NoTaxCostPrice = noTaxCostPrice;
    }

    /**
     * Times such as PublishTime, CreateTime and LastPurchaseTime are kept as Strings, so their
     * format is whatever was stored, and ordering them needs parsing.
     */
    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getInventoryCeiling() {
        return InventoryCeiling;
    }

    public void setInventoryCeiling(String inventoryCeiling) {
        InventoryCeiling = inventoryCeiling;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public double getInTaxRate() {
        return InTaxRate;
    }

    /**
     * This setter takes a primitive double, so a caller holding a boxed or text rate must convert
     * it first, and null cannot be passed.
     */
    public void setInTaxRate(double inTaxRate) {
        InTaxRate = inTaxRate;
    }

    public String getBGoodsID() {
        return BGoodsID;
    }

    /**
     * BGoodsID is also the parameter name, so this. is what makes the assignment reach the field.
     */
    public void setBGoodsID(String BGoodsID) {
        this.BGoodsID = BGoodsID;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    /**
     * FirstQty and FirstQtyCreateTime are set separately; nothing here ties the time to the
     * quantity or formats it.
     */
    public String getFirstQty() {
        return FirstQty;
    }

    public void setFirstQty(String firstQty) {
        FirstQty = firstQty;
    }

    public String getStockDaysCeiling() {
        return StockDaysCeiling;
    }

    public void setStockDaysCeiling(String stockDaysCeiling) {
        StockDaysCeiling = stockDaysCeiling;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(String matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public String getIsRegionSky() {
        return IsRegionSky;
    }

    public void setIsRegionSky(String isRegionSky) {
        IsRegionSky = isRegionSky;
    }

    public String getSalePriceSubType() {
        return SalePriceSubType;
    }

    public void setSalePriceSubType(String salePriceSubType) {
        SalePriceSubType = salePriceSubType;
    }

    public String getInventoryLimit() {
        return inventoryLimit;
    }

    /**
     * inventoryLimit starts with a lowercase letter, unlike its neighbours InventoryCeiling and
     * StockDaysLimit, and the parameter shares that name, so this. is required for the assignment
     * to reach the field.
     */
    public void setInventoryLimit(String inventoryLimit) {
        this.inventoryLimit = inventoryLimit;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getStockDaysSelectValue() {
        return StockDaysSelectValue;
    }

    public void setStockDaysSelectValue(String stockDaysSelectValue) {
        StockDaysSelectValue = stockDaysSelectValue;
    }

    public String getErpID() {
        return ErpID;
    }

    /**
     * ErpID and erpID differ only in the case of the first letter; Java is case-sensitive, so the
     * left side is the field and the right side the parameter.
     */
    public void setErpID(String erpID) {
        ErpID = erpID;
    }

}
