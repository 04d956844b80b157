/*
 * Describes one goods line as a flat mutable record whose private fields are reached only through
 * plain getters and setters, with no validation and no value computed from another. Quantities and
 * several prices are doubles, while other prices, rates and limits are Strings, so any arithmetic
 * across them needs the caller to parse. Only count has an initial value; every other String is
 * null, every number 0 and IsStandingGoods false until set. The class is Serializable and holds
 * only primitives and Strings, so it can travel inside OrderDetailObject.
 */
package com.quanovo.chejiandan.lf.bean.order;

import java.io.Serializable;

public class OrderGoodObject implements Serializable{

	/**
	 * AmountMoney, FirstQty, Qty, SalePrice, InTaxRate, TotalQty, FirstCostPrice, NoTaxCostPrice,
	 * NoTaxAmountMoney and LastInPrice are doubles, so an unset one reads as 0.0. OutTaxRate is a
	 * String, so the in and out rates cannot be compared without parsing.
	 */
	private double AmountMoney;
	private String ScanCode;
	private String LastPurchaseTime;
	private double FirstQty;
	private String Soruce;
	private String LastPurchasePrice;
	/**
	 * Qty, TotalQty and FirstQty are three separate values; setting one never updates the others.
	 */
	private double Qty;
	private String SkyID;
	private String LastSupplierName;
	private String PublishTime;
	/**
	 * ID, GoodsID and BGoodsID are distinct fields with separate accessors, and nothing here keeps
	 * them equal, so a caller must read the one it means.
	 */
	private String ID;
	private String ErpID;
	private String CategoryID;
	private String CloudCode;
	private int IsDeleted;
	private String OperatorName;
	private String InventoryType;
	/**
	 * UnionID, ShopID and SupplierID are stored per line, with no check against the
	 * OtherInOutSheet fields of the same names.
	 */
	private String UnionID;
	private String BrandID;
	private String CloudID;
	/**
	 * SalePrice is a double while SalePriceType and SalePriceSubType are Strings; no price is
	 * chosen from them here.
	 */
	private double SalePrice;
	private String FirstStorageID;
	private String ShopID;
	private double InTaxRate;
	private String LastSupplierID;
	/**
	 * StockDaysSelectQty, StockDaysSelectType and StockDaysCeiling are Strings, so any numeric use
	 * of them needs parsing by the caller.
	 */
	private String StockDaysSelectQty;
	private String SalePrice1;
	private double TotalQty;
	private double FirstCostPrice;
	private String MatchCarModel;
	private String CloudName;
	private String GoodsCode;
	/**
	 * PurchasePrice, CostPrice, LastPurchasePrice and SalePrice1 are Strings, unlike the double
	 * SalePrice and FirstCostPrice, so unset ones read as null rather than 0.0.
	 */
	private String PurchasePrice;
	/**
	 * Reached through setInventoryLimit and getInventoryLimit; it is independent of
	 * InventoryCeiling.
	 */
	private String inventoryLimit;
	private String SalePriceSubType;
	private String MatchPlateNumber;
	private String OutTaxRate;
	private String BGoodsID;
	/**
	 * locationId is kept alongside location and Location; none of the three is derived from
	 * another.
	 */
	private String locationId;
	private String CostPrice;
	private double NoTaxCostPrice;
	private double NoTaxAmountMoney;
	private String StockDaysSelectType;
	private String DefaultNum;
	private String Comment;
	private String OEMCode;
	/**
	 * Spelling and ShortSpelling are stored as given; nothing here derives either from GoodsName.
	 */
	private String Spelling;
	private String StockDaysCeiling;
	private String CreateTime;
	private String GoodsName;
	private String SupplierName;
	private String ShortSpelling;
	private String InventoryCeiling;
	private String FactoryCode;
	private double LastInPrice;
	private String BizTagID;
	private String Intergral;
	/**
	 * location and Location are two fields because Java names are case-sensitive: getLocation and
	 * setLocation use location, while getLocation1 and setLocation1 use Location.
	 */
	private String location;
	private String Spec;
	private String Location;
	/**
	 * storageID and storageName are separate from FirstStorageID and FirstStorage; setting one
	 * pair leaves the other unchanged.
	 */
	private String storageID;
	private String storageName;

	private String Origin;
	private String FirstQtyCreateTime;
	private String SalePriceType;
	/**
	 * Reads false when never set, the same as an explicit false.
	 */
	private boolean IsStandingGoods;
	private String FirstStorage;
	private String Unit;
	/**
	 * BrandName and BrandID are independent fields; setting one does not look up or clear the
	 * other.
	 */
	private String BrandName;
	private String SupplierID;
	/**
	 * Imgs is a single String, so any set of images is held in whatever text form the caller
	 * stores.
	 */
	private String Imgs;

	/**
	 * tmpOtherInOutDetailID and otherInOutDetailID are independent; nothing here copies one into
	 * the other.
	 */
	private String tmpOtherInOutDetailID;
	/**
	 * originalPrice is a String kept apart from SalePrice and the other price fields; none of them
	 * is computed from it.
	 */
	private String originalPrice;
	private String otherInOutDetailID;
	private String GoodsID;

	/**
	 * getCount returns "0" rather than null until setCount runs, and setCount(null) stores null
	 * with no fallback to "0".
	 */
	private String count = "0";
	/**
	 * defaultQty and DefaultNum are separate Strings, each with its own accessors.
	 */
	private String defaultQty;

	public String getDefaultQty() {
		return defaultQty;
	}

	public void setDefaultQty(String defaultQty) {
		this.defaultQty = defaultQty;
	}

	public String getGoodsID() {
		return GoodsID;
	}

	public void setGoodsID(String goodsID) {
		GoodsID = goodsID;
	}

	public String getOtherInOutDetailID() {
		return otherInOutDetailID;
	}

	public void setOtherInOutDetailID(String otherInOutDetailID) {
		this.otherInOutDetailID = otherInOutDetailID;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getTmpOtherInOutDetailID() {
		return tmpOtherInOutDetailID;
	}



	public void setTmpOtherInOutDetailID(String tmpOtherInOutDetailID) {
		this.tmpOtherInOutDetailID = tmpOtherInOutDetailID;
	}

	/**
	 * Origin is a separate field from Soruce; each has its own accessors.
	 */
	public void setOrigin(String Origin){
	this.Origin = Origin;
 }
 public String getOrigin(){
	return this.Origin;
 }
public void setFirstQtyCreateTime(String FirstQtyCreateTime){
	this.FirstQtyCreateTime = FirstQtyCreateTime;
 }
 public String getFirstQtyCreateTime(){
	return this.FirstQtyCreateTime;
 }
public void setSalePriceType(String SalePriceType){
	this.SalePriceType = SalePriceType;
 }
 public String getSalePriceType(){
	return this.SalePriceType;
 }
public void setIsStandingGoods(boolean IsStandingGoods){
	this.IsStandingGoods = IsStandingGoods;
 }
 public boolean getIsStandingGoods(){
	return this.IsStandingGoods;
 }

 public void setFirstStorage(String FirstStorage){
	this.FirstStorage = FirstStorage;
 }
 public String getFirstStorage(){
	return this.FirstStorage;
 }
public void setUnit(String Unit){
	this.Unit = Unit;
 }
 public String getUnit(){
	return this.Unit;
 }
public void setStorageName(String storageName){
	this.storageName = storageName;
 }
 public String getStorageName(){
	return this.storageName;
 }
public void setBrandName(String BrandName){
	this.BrandName = BrandName;
 }
 public String getBrandName(){
	return this.BrandName;
 }
public void setSupplierID(String SupplierID){
	this.SupplierID = SupplierID;
 }
 public String getSupplierID(){
	return this.SupplierID;
 }
public void setImgs(String Imgs){
	this.Imgs = Imgs;
 }
 public String getImgs(){
	return this.Imgs;
 }
public void setScanCode(String ScanCode){
	this.ScanCode = ScanCode;
 }
 public String getScanCode(){
	return this.ScanCode;
 }
public void setAmountMoney(double AmountMoney){
	this.AmountMoney = AmountMoney;
 }
 /**
  * Returns the stored AmountMoney unchanged; it is not recomputed from Qty and a price, so a
  * caller that changes Qty must also set this.
  */
 public double getAmountMoney(){
	return this.AmountMoney;
 }
public void setLastPurchaseTime(String LastPurchaseTime){
	this.LastPurchaseTime = LastPurchaseTime;
 }
 public String getLastPurchaseTime(){
	return this.LastPurchaseTime;
 }
public void setFirstQty(double FirstQty){
	this.FirstQty = FirstQty;
 }
 public double getFirstQty(){
	return this.FirstQty;
 }
public void setSoruce(String Soruce){
	this.Soruce = Soruce;
 }
 public String getSoruce(){
	return this.Soruce;
 }
public void setLastPurchasePrice(String LastPurchasePrice){
	this.LastPurchasePrice = LastPurchasePrice;
 }
 public String getLastPurchasePrice(){
	return this.LastPurchasePrice;
 }
public void setQty(double Qty){
	this.Qty = Qty;
 }
 public double getQty(){
	return this.Qty;
 }
public void setSkyID(String SkyID){
	this.SkyID = SkyID;
 }
 public String getSkyID(){
	return this.SkyID;
 }
public void setLastSupplierName(String LastSupplierName){
	this.LastSupplierName = LastSupplierName;
 }
 public String getLastSupplierName(){
	return this.LastSupplierName;
 }
public void setPublishTime(String PublishTime){
	this.PublishTime = PublishTime;
 }
 public String getPublishTime(){
	return this.PublishTime;
 }
public void setID(String ID){
	this.ID = ID;
 }
 public String getID(){
	return this.ID;
 }
public void setErpID(String ErpID){
	this.ErpID = ErpID;
 }
 public String getErpID(){
	return this.ErpID;
 }
public void setCategoryID(String CategoryID){
	this.CategoryID = CategoryID;
 }
 public String getCategoryID(){
	return this.CategoryID;
 }
public void setCloudCode(String CloudCode){
	this.CloudCode = CloudCode;
 }
 public String getCloudCode(){
	return this.CloudCode;
 }
/**
 * IsDeleted is an int, so a line never given a value reads as 0.
 */
public void setIsDeleted(int IsDeleted){
	this.IsDeleted = IsDeleted;
 }
 public int getIsDeleted(){
	return this.IsDeleted;
 }
public void setOperatorName(String OperatorName){
	this.OperatorName = OperatorName;
 }
 public String getOperatorName(){
	return this.OperatorName;
 }
public void setInventoryType(String InventoryType){
	this.InventoryType = InventoryType;
 }
 public String getInventoryType(){
	return this.InventoryType;
 }
public void setUnionID(String UnionID){
	this.UnionID = UnionID;
 }
 public String getUnionID(){
	return this.UnionID;
 }
public void setBrandID(String BrandID){
	this.BrandID = BrandID;
 }
 public String getBrandID(){
	return this.BrandID;
 }
public void setCloudID(String CloudID){
	this.CloudID = CloudID;
 }
 public String getCloudID(){
	return this.CloudID;
 }
public void setSalePrice(double SalePrice){
	this.SalePrice = SalePrice;
 }
 public double getSalePrice(){
	return this.SalePrice;
 }
public void setFirstStorageID(String FirstStorageID){
	this.FirstStorageID = FirstStorageID;
 }
 public String getFirstStorageID(){
	return this.FirstStorageID;
 }
public void setShopID(String ShopID){
	this.ShopID = ShopID;
 }
 public String getShopID(){
	return this.ShopID;
 }
public void setInTaxRate(double InTaxRate){
	this.InTaxRate = InTaxRate;
 }
 public double getInTaxRate(){
	return this.InTaxRate;
 }
public void setLastSupplierID(String LastSupplierID){
	this.LastSupplierID = LastSupplierID;
 }
 public String getLastSupplierID(){
	return this.LastSupplierID;
 }
public void setStockDaysSelectQty(String StockDaysSelectQty){
	this.StockDaysSelectQty = StockDaysSelectQty;
 }
 public String getStockDaysSelectQty(){
	return this.StockDaysSelectQty;
 }
public void setSalePrice1(String SalePrice1){
	this.SalePrice1 = SalePrice1;
 }
 public String getSalePrice1(){
	return this.SalePrice1;
 }
/**
 * TotalQty is set on its own and is not a sum of Qty values.
 */
public void setTotalQty(double TotalQty){
	this.TotalQty = TotalQty;
 }
 public double getTotalQty(){
	return this.TotalQty;
 }
public void setFirstCostPrice(double FirstCostPrice){
	this.FirstCostPrice = FirstCostPrice;
 }
 public double getFirstCostPrice(){
	return this.FirstCostPrice;
 }
public void setMatchCarModel(String MatchCarModel){
	this.MatchCarModel = MatchCarModel;
 }
 public String getMatchCarModel(){
	return this.MatchCarModel;
 }
public void setCloudName(String CloudName){
	this.CloudName = CloudName;
 }
 public String getCloudName(){
	return this.CloudName;
 }
public void setGoodsCode(String GoodsCode){
	this.GoodsCode = GoodsCode;
 }
 public String getGoodsCode(){
	return this.GoodsCode;
 }
public void setPurchasePrice(String PurchasePrice){
	this.PurchasePrice = PurchasePrice;
 }
 public String getPurchasePrice(){
	return this.PurchasePrice;
 }
	public void setInventoryLimit(String inventoryLimit) {
		this.inventoryLimit = inventoryLimit;
	}

	public String getInventoryLimit() {
		return inventoryLimit;
	}

	public void setSalePriceSubType(String SalePriceSubType){
	this.SalePriceSubType = SalePriceSubType;
 }
 public String getSalePriceSubType(){
	return this.SalePriceSubType;
 }
public void setMatchPlateNumber(String MatchPlateNumber){
	this.MatchPlateNumber = MatchPlateNumber;
 }
 public String getMatchPlateNumber(){
	return this.MatchPlateNumber;
 }
public void setOutTaxRate(String OutTaxRate){
	this.OutTaxRate = OutTaxRate;
 }
 public String getOutTaxRate(){
	return this.OutTaxRate;
 }
public void setBGoodsID(String BGoodsID){
	this.BGoodsID = BGoodsID;
 }
 public String getBGoodsID(){
	return this.BGoodsID;
 }
public void setLocationId(String locationId){
	this.locationId = locationId;
 }
 public String getLocationId(){
	return this.locationId;
 }
public void setCostPrice(String CostPrice){
	this.CostPrice = CostPrice;
 }
 public String getCostPrice(){
	return this.CostPrice;
 }
public void setNoTaxCostPrice(double NoTaxCostPrice){
	this.NoTaxCostPrice = NoTaxCostPrice;
 }
 public double getNoTaxCostPrice(){
	return this.NoTaxCostPrice;
 }
public void setNoTaxAmountMoney(double NoTaxAmountMoney){
	this.NoTaxAmountMoney = NoTaxAmountMoney;
 }
 /**
  * Also stored rather than derived from NoTaxCostPrice and Qty: for Qty 2 and NoTaxCostPrice 5.0
  * it still reads 0.0 unless set.
  */
 public double getNoTaxAmountMoney(){
	return this.NoTaxAmountMoney;
 }
public void setStockDaysSelectType(String StockDaysSelectType){
	this.StockDaysSelectType = StockDaysSelectType;
 }
 public String getStockDaysSelectType(){
	return this.StockDaysSelectType;
 }
public void setDefaultNum(String DefaultNum){
	this.DefaultNum = DefaultNum;
 }
 public String getDefaultNum(){
	return this.DefaultNum;
 }
public void setComment(String Comment){
	this.Comment = Comment;
 }
 public String getComment(){
	return this.Comment;
 }
public void setOEMCode(String OEMCode){
	this.OEMCode = OEMCode;
 }
 public String getOEMCode(){
	return this.OEMCode;
 }
public void setSpelling(String Spelling){
	this.Spelling = Spelling;
 }
 public String getSpelling(){
	return this.Spelling;
 }
public void setStockDaysCeiling(String StockDaysCeiling){
	this.StockDaysCeiling = StockDaysCeiling;
 }
 public String getStockDaysCeiling(){
	return this.StockDaysCeiling;
 }
public void setCreateTime(String CreateTime){
	this.CreateTime = CreateTime;
 }
 public String getCreateTime(){
	return this.CreateTime;
 }
public void setGoodsName(String GoodsName){
	this.GoodsName = GoodsName;
 }
 public String getGoodsName(){
	return this.GoodsName;
 }
public void setSupplierName(String SupplierName){
	this.SupplierName = SupplierName;
 }
 public String getSupplierName(){
	return this.SupplierName;
 }
public void setShortSpelling(String ShortSpelling){
	this.ShortSpelling = ShortSpelling;
 }
 public String getShortSpelling(){
	return this.ShortSpelling;
 }
public void setInventoryCeiling(String InventoryCeiling){
	this.InventoryCeiling = InventoryCeiling;
 }
 public String getInventoryCeiling(){
	return this.InventoryCeiling;
 }
public void setFactoryCode(String FactoryCode){
	this.FactoryCode = FactoryCode;
 }
 public String getFactoryCode(){
	return this.FactoryCode;
 }
/**
 * LastInPrice is a double while LastPurchasePrice is a String; neither is derived from the other.
 */
public void setLastInPrice(double LastInPrice){
	this.LastInPrice = LastInPrice;
 }
 public double getLastInPrice(){
	return this.LastInPrice;
 }
public void setBizTagID(String BizTagID){
	this.BizTagID = BizTagID;
 }
 public String getBizTagID(){
	return this.BizTagID;
 }
public void setIntergral(String Intergral){
	this.Intergral = Intergral;
 }
 public String getIntergral(){
	return this.Intergral;
 }
/**
 * Writes the lower-case location field, not the Location field that setLocation1 writes.
 */
public void setLocation(String location){
	this.location = location;
 }
 public String getLocation(){
	return this.location;
 }
public void setSpec(String Spec){
	this.Spec = Spec;
 }
 public String getSpec(){
	return this.Spec;
 }
public void setLocation1(String Location){
	this.Location = Location;
 }
 public String getLocation1(){
	return this.Location;
 }
public void setStorageID(String storageID){
	this.storageID = storageID;
 }
 public String getStorageID(){
	return this.storageID;
 }
}
