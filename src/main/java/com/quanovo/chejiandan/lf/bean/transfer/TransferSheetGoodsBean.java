/*
 * Serializable data holder for one goods row: stock, price, supplier and location values, in and
 * out quantities and locations, and two transfer detail IDs. Apart from getCount and toString, its
 * members are plain fields and accessor pairs. Values arrive only through setters on a bean built
 * by the implicit no-argument constructor. No method derives one field from another, so
 * quantities, prices and amounts agree only if callers set them together. getCount is the only
 * getter that transforms its field, and toString prints raw fields, so the two can show different
 * count values.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field here, including the Object-typed ones. Each
 * value stored in an Object field must therefore be Serializable at runtime, or ObjectOutputStream
 * throws NotSerializableException when the bean is written.
 */
public class TransferSheetGoodsBean implements Serializable {

    private String Origin;
    private String UnitPrice;
    /**
     * saleQty and count start as the string "0" rather than null, so a bean that is never set
     * reports zero. The setters store whatever they are given, so a later setSaleQty(null) or
     * setCount(null) replaces that default with null.
     */
    private String saleQty = "0";
    private String count = "0";
    private String FirstQtyCreateTime;
    private String Location;
    /**
     * The int, double, float and boolean fields default to 0, 0.0 or false, so an unset value
     * cannot be told apart from a real zero or false.
     */
    private int SalePriceType;
    private double newCostPrice;
    /**
     * This one field backs two accessor pairs: getIsStandingGoods/setIsStandingGoods and
     * isStandingGoods/setStandingGoods. A write through either pair is visible through the other.
     */
    private boolean IsStandingGoods;
    private String FirstStorage;
    private String Unit;
    private double newQty;
    private String BrandName;
    /**
     * The Object-typed fields (SupplierID, Imgs, Soruce, PublishTime, StockDaysLimit, CloudID and
     * the others declared as Object) accept any value. Their getters return it uncast, so callers
     * must check the runtime type before using it.
     */
    private Object SupplierID;
    private Object Imgs;
    private String ScanCode;
    private double AmountMoney;
    private String LastPurchaseTime;
    private double FirstQty;
    private Object Soruce;
    private double LastPurchasePrice;
    private double Qty;
    private String SkyID;
    private String LastSupplierName;
    private Object PublishTime;
    private String ID;
    private String ErpID;
    private String CategoryID;
    private String CloudCode;
    private String OperatorName;
    private int InventoryType;
    private String UnionID;
    private String BrandID;
    private Object StockDaysLimit;
    private Object CloudID;
    private double SalePrice;
    private String FirstStorageID;
    private String ShopID;
    private double InTaxRate;
    private String LastSupplierID;
    private double StockDaysSelectQty;
    private double SalePrice1;
    private double TotalQty;
    private int __row_number__;
    /**
     * FirstCostPrice is a float while the other prices are double, so it keeps less precision. For
     * example, 12.34f widens to about 12.34000015 when read into a double, and a double argument
     * needs an explicit cast to reach the setter.
     */
    private float FirstCostPrice;
    private String MatchCarModel;
    private String CloudName;
    private String GoodsCode;
    private double PurchasePrice;
    private Object inventoryLimit;
    private int SalePriceSubType;
    private String MatchPlateNumber;
    private Object OutTaxRate;
    private Object BGoodsID;
    private double CostPrice;
    private double NoTaxCostPrice;
    private double NoTaxAmountMoney;
    private int StockDaysSelectType;
    private String DefaultNum;
    private String Comment;
    private String OEMCode;
    private String Spelling;
    private String locationName;
    private String StockDaysCeiling;
    private String CreateTime;
    private String GoodsName;
    private String GoodsID;
    private double StockDaysSelectValue;
    private Object SupplierName;
    private String ShortSpelling;
    private Object InventoryCeiling;
    private String FactoryCode;
    private double LastInPrice;
    private Object BizTagID;
    private String Spec;
    private boolean isEditDetails;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    /**
     * The out and in quantity and location accessors refer to fields declared further down. That
     * is legal in Java, and the field initializers still run before any accessor can be called.
     */
    public double getOutQty() {
        return outQty;
    }

    public void setOutQty(double outQty) {
        this.outQty = outQty;
    }

    public String getOutLocation() {
        return outLocation;
    }

    public void setOutLocation(String outLocation) {
        this.outLocation = outLocation;
    }

    public String getOutLocationId() {
        return outLocationId;
    }

    public void setOutLocationId(String outLocationId) {
        this.outLocationId = outLocationId;
    }

    public double getInQty() {
        return inQty;
    }

    public void setInQty(double inQty) {
        this.inQty = inQty;
    }

    /**
     * The in and out quantities start at 0 and the location names and IDs at the empty string, so
     * the transfer side of a new bean reads as blank rather than null. None of these six fields
     * appears in toString.
     */
    private double inQty = 0;
    private String inLocation = "";
    private String inLocationId = "";
    private double outQty = 0;
    private String outLocation = "";
    private String outLocationId = "";

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * saleQty is returned exactly as stored, unlike count. A null passed to setSaleQty comes back
     * as null here.
     */
    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    /**
     * This is the only getter that does not return its field directly: count goes through
     * StringUtils.getNullOrStringNum first. The value read back can therefore differ from the
     * string that setCount stored, and from what toString prints.
     */
    public String getCount() {
        return StringUtils.getNullOrStringNum(count);
    }

    /**
     * count is stored unchanged, null included; any normalisation happens only when getCount reads
     * it.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setOrigin(String Origin) {
        this.Origin = Origin;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setFirstQtyCreateTime(String FirstQtyCreateTime) {
        this.FirstQtyCreateTime = FirstQtyCreateTime;
    }

    public String getFirstQtyCreateTime() {
        return FirstQtyCreateTime;
    }

    public void setSalePriceType(int SalePriceType) {
        this.SalePriceType = SalePriceType;
    }

    public int getSalePriceType() {
        return SalePriceType;
    }

    public void setNewCostPrice(double newCostPrice) {
        this.newCostPrice = newCostPrice;
    }

    public double getNewCostPrice() {
        return newCostPrice;
    }

    /**
     * This is the first of the two accessor pairs on IsStandingGoods; the second pair is
     * isStandingGoods/setStandingGoods further down.
     */
    public void setIsStandingGoods(boolean IsStandingGoods) {
        this.IsStandingGoods = IsStandingGoods;
    }

    public boolean getIsStandingGoods() {
        return IsStandingGoods;
    }

    public void setFirstStorage(String FirstStorage) {
        this.FirstStorage = FirstStorage;
    }

    public String getFirstStorage() {
        return FirstStorage;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getUnit() {
        return Unit;
    }

    public void setNewQty(double newQty) {
        this.newQty = newQty;
    }

    public double getNewQty() {
        return newQty;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setSupplierID(Object SupplierID) {
        this.SupplierID = SupplierID;
    }

    public Object getSupplierID() {
        return SupplierID;
    }

    public void setImgs(Object Imgs) {
        this.Imgs = Imgs;
    }

    public Object getImgs() {
        return Imgs;
    }

    public void setScanCode(String ScanCode) {
        this.ScanCode = ScanCode;
    }

    public String getScanCode() {
        return ScanCode;
    }

    /**
     * AmountMoney is stored exactly as given. Nothing in this class recomputes it from Qty and a
     * price, so a caller that changes the quantity must also update the amount.
     */
    public void setAmountMoney(double AmountMoney) {
        this.AmountMoney = AmountMoney;
    }

    public double getAmountMoney() {
        return AmountMoney;
    }

    public void setLastPurchaseTime(String LastPurchaseTime) {
        this.LastPurchaseTime = LastPurchaseTime;
    }

    public String getLastPurchaseTime() {
        return LastPurchaseTime;
    }

    public void setFirstQty(double FirstQty) {
        this.FirstQty = FirstQty;
    }

    public double getFirstQty() {
        return FirstQty;
    }

    public void setSoruce(Object Soruce) {
        this.Soruce = Soruce;
    }

    public Object getSoruce() {
        return Soruce;
    }

    public void setLastPurchasePrice(double LastPurchasePrice) {
        this.LastPurchasePrice = LastPurchasePrice;
    }

    public double getLastPurchasePrice() {
        return LastPurchasePrice;
    }

    /**
     * Qty, TotalQty, newQty, FirstQty and StockDaysSelectQty are independent fields. Setting one
     * leaves the others unchanged.
     */
    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public double getQty() {
        return Qty;
    }

    public void setSkyID(String SkyID) {
        this.SkyID = SkyID;
    }

    public String getSkyID() {
        return SkyID;
    }

    public void setLastSupplierName(String LastSupplierName) {
        this.LastSupplierName = LastSupplierName;
    }

    public String getLastSupplierName() {
        return LastSupplierName;
    }

    public void setPublishTime(Object PublishTime) {
        this.PublishTime = PublishTime;
    }

    public Object getPublishTime() {
        return PublishTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setErpID(String ErpID) {
        this.ErpID = ErpID;
    }

    public String getErpID() {
        return ErpID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCloudCode(String CloudCode) {
        this.CloudCode = CloudCode;
    }

    public String getCloudCode() {
        return CloudCode;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setInventoryType(int InventoryType) {
        this.InventoryType = InventoryType;
    }

    public int getInventoryType() {
        return InventoryType;
    }

    public void setUnionID(String UnionID) {
        this.UnionID = UnionID;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setBrandID(String BrandID) {
        this.BrandID = BrandID;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setStockDaysLimit(Object StockDaysLimit) {
        this.StockDaysLimit = StockDaysLimit;
    }

    public Object getStockDaysLimit() {
        return StockDaysLimit;
    }

    public void setCloudID(Object CloudID) {
        this.CloudID = CloudID;
    }

    public Object getCloudID() {
        return CloudID;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setFirstStorageID(String FirstStorageID) {
        this.FirstStorageID = FirstStorageID;
    }

    public String getFirstStorageID() {
        return FirstStorageID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setInTaxRate(double InTaxRate) {
        this.InTaxRate = InTaxRate;
    }

    public double getInTaxRate() {
        return InTaxRate;
    }

    public void setLastSupplierID(String LastSupplierID) {
        this.LastSupplierID = LastSupplierID;
    }

    public String getLastSupplierID() {
        return LastSupplierID;
    }

    public void setStockDaysSelectQty(double StockDaysSelectQty) {
        this.StockDaysSelectQty = StockDaysSelectQty;
    }

    public double getStockDaysSelectQty() {
        return StockDaysSelectQty;
    }

    public void setSalePrice1(double SalePrice1) {
        this.SalePrice1 = SalePrice1;
    }

    public double getSalePrice1() {
        return SalePrice1;
    }

    public void setTotalQty(double TotalQty) {
        this.TotalQty = TotalQty;
    }

    public double getTotalQty() {
        return TotalQty;
    }

    /**
     * The accessor names keep the field's leading and trailing double underscores, giving
     * set__row_number__ and get__row_number__.
     */
    public void set__row_number__(int __row_number__) {
        this.__row_number__ = __row_number__;
    }

    public int get__row_number__() {
        return __row_number__;
    }

    /**
     * A double argument must be cast to float before it reaches this setter, which drops precision
     * beyond about seven significant digits.
     */
    public void setFirstCostPrice(float FirstCostPrice) {
        this.FirstCostPrice = FirstCostPrice;
    }

    public float getFirstCostPrice() {
        return FirstCostPrice;
    }

    public void setMatchCarModel(String MatchCarModel) {
        this.MatchCarModel = MatchCarModel;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public void setCloudName(String CloudName) {
        this.CloudName = CloudName;
    }

    public String getCloudName() {
        return CloudName;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setPurchasePrice(double PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setInventoryLimit(Object inventoryLimit) {
        this.inventoryLimit = inventoryLimit;
    }

    public Object getInventoryLimit() {
        return inventoryLimit;
    }

    public void setSalePriceSubType(int SalePriceSubType) {
        this.SalePriceSubType = SalePriceSubType;
    }

    public int getSalePriceSubType() {
        return SalePriceSubType;
    }

    public void setMatchPlateNumber(String MatchPlateNumber) {
        this.MatchPlateNumber = MatchPlateNumber;
    }

    public String getMatchPlateNumber() {
        return MatchPlateNumber;
    }

    public void setOutTaxRate(Object OutTaxRate) {
        this.OutTaxRate = OutTaxRate;
    }

    public Object getOutTaxRate() {
        return OutTaxRate;
    }

    public void setBGoodsID(Object BGoodsID) {
        this.BGoodsID = BGoodsID;
    }

    public Object getBGoodsID() {
        return BGoodsID;
    }

    public void setCostPrice(double CostPrice) {
        this.CostPrice = CostPrice;
    }

    public double getCostPrice() {
        return CostPrice;
    }

    public void setNoTaxCostPrice(double NoTaxCostPrice) {
        this.NoTaxCostPrice = NoTaxCostPrice;
    }

    public double getNoTaxCostPrice() {
        return NoTaxCostPrice;
    }

    public void setNoTaxAmountMoney(double NoTaxAmountMoney) {
        this.NoTaxAmountMoney = NoTaxAmountMoney;
    }

    public double getNoTaxAmountMoney() {
        return NoTaxAmountMoney;
    }

    public void setStockDaysSelectType(int StockDaysSelectType) {
        this.StockDaysSelectType = StockDaysSelectType;
    }

    public int getStockDaysSelectType() {
        return StockDaysSelectType;
    }

    /**
     * DefaultNum is a String, but toString prints it without the surrounding quotes it puts on the
     * other String fields.
     */
    public void setDefaultNum(String DefaultNum) {
        this.DefaultNum = DefaultNum;
    }

    public String getDefaultNum() {
        return DefaultNum;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getComment() {
        return Comment;
    }

    public void setOEMCode(String OEMCode) {
        this.OEMCode = OEMCode;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public void setSpelling(String Spelling) {
        this.Spelling = Spelling;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setStockDaysCeiling(String StockDaysCeiling) {
        this.StockDaysCeiling = StockDaysCeiling;
    }

    public String getStockDaysCeiling() {
        return StockDaysCeiling;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setStockDaysSelectValue(double StockDaysSelectValue) {
        this.StockDaysSelectValue = StockDaysSelectValue;
    }

    public double getStockDaysSelectValue() {
        return StockDaysSelectValue;
    }

    public void setSupplierName(Object SupplierName) {
        this.SupplierName = SupplierName;
    }

    public Object getSupplierName() {
        return SupplierName;
    }

    public void setShortSpelling(String ShortSpelling) {
        this.ShortSpelling = ShortSpelling;
    }

    public String getShortSpelling() {
        return ShortSpelling;
    }

    public void setInventoryCeiling(Object InventoryCeiling) {
        this.InventoryCeiling = InventoryCeiling;
    }

    public Object getInventoryCeiling() {
        return InventoryCeiling;
    }

    public void setFactoryCode(String FactoryCode) {
        this.FactoryCode = FactoryCode;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setLastInPrice(double LastInPrice) {
        this.LastInPrice = LastInPrice;
    }

    public double getLastInPrice() {
        return LastInPrice;
    }

    public void setBizTagID(Object BizTagID) {
        this.BizTagID = BizTagID;
    }

    public Object getBizTagID() {
        return BizTagID;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public String getSpec() {
        return Spec;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getLocation() {
        return Location;
    }

    /**
     * This is the second accessor pair on IsStandingGoods, reading and writing the same field as
     * getIsStandingGoods and setIsStandingGoods.
     */
    public boolean isStandingGoods() {
        return IsStandingGoods;
    }

    public void setStandingGoods(boolean standingGoods) {
        IsStandingGoods = standingGoods;
    }

    public String getInLocation() {
        return inLocation;
    }

    public void setInLocation(String inLocation) {
        this.inLocation = inLocation;
    }

    public String getInLocationId() {
        return inLocationId;
    }

    public void setInLocationId(String inLocationId) {
        this.inLocationId = inLocationId;
    }

    /**
     * These two detail IDs are separate fields. Setting one does not touch the other, and neither
     * appears in toString.
     */
    private String tmpTransferDetailID;
    private String transferDetailID;

    public String getTmpTransferDetailID() {
        return tmpTransferDetailID;
    }

    public void setTmpTransferDetailID(String tmpTransferDetailID) {
        this.tmpTransferDetailID = tmpTransferDetailID;
    }

    public String getTransferDetailID() {
        return transferDetailID;
    }

    public void setTransferDetailID(String transferDetailID) {
        this.transferDetailID = transferDetailID;
    }

    /**
     * toString builds its text from the raw fields, not the getters, so count shows as stored
     * rather than as getCount returns it. A null field prints as the text null.
     */
    @Override
    public String toString() {
        // Doubles print through Double.toString, so a Qty of 3 shows as 3.0; FirstCostPrice set to
        // 12.34f shows as 12.34. GoodsID, the six in and out quantity and location fields, and
        // both transfer detail IDs are left out of this string.
        return "TransferSheetGoodsBean{" +
                "Origin='" + Origin + '\'' +
                ", UnitPrice='" + UnitPrice + '\'' +
                ", saleQty='" + saleQty + '\'' +
                ", count='" + count + '\'' +
                ", FirstQtyCreateTime='" + FirstQtyCreateTime + '\'' +
                ", SalePriceType=" + SalePriceType +
                ", newCostPrice=" + newCostPrice +
                ", IsStandingGoods=" + IsStandingGoods +
                ", FirstStorage='" + FirstStorage + '\'' +
                ", Unit='" + Unit + '\'' +
                ", newQty=" + newQty +
                ", BrandName='" + BrandName + '\'' +
                ", SupplierID=" + SupplierID +
                ", Imgs=" + Imgs +
                ", ScanCode='" + ScanCode + '\'' +
                ", AmountMoney=" + AmountMoney +
                ", LastPurchaseTime='" + LastPurchaseTime + '\'' +
                ", FirstQty=" + FirstQty +
                ", Soruce=" + Soruce +
                ", LastPurchasePrice=" + LastPurchasePrice +
                ", Qty=" + Qty +
                ", SkyID='" + SkyID + '\'' +
                ", LastSupplierName='" + LastSupplierName + '\'' +
                ", PublishTime=" + PublishTime +
                ", ID='" + ID + '\'' +
                ", ErpID='" + ErpID + '\'' +
                ", CategoryID='" + CategoryID + '\'' +
                ", CloudCode='" + CloudCode + '\'' +
                ", OperatorName='" + OperatorName + '\'' +
                ", InventoryType=" + InventoryType +
                ", UnionID='" + UnionID + '\'' +
                ", BrandID='" + BrandID + '\'' +
                ", StockDaysLimit=" + StockDaysLimit +
                ", CloudID=" + CloudID +
                ", SalePrice=" + SalePrice +
                ", FirstStorageID='" + FirstStorageID + '\'' +
                ", ShopID='" + ShopID + '\'' +
                ", InTaxRate=" + InTaxRate +
                ", LastSupplierID='" + LastSupplierID + '\'' +
                ", StockDaysSelectQty=" + StockDaysSelectQty +
                ", SalePrice1=" + SalePrice1 +
                ", TotalQty=" + TotalQty +
                ", __row_number__=" + __row_number__ +
                ", FirstCostPrice=" + FirstCostPrice +
                ", MatchCarModel='" + MatchCarModel + '\'' +
                ", CloudName='" + CloudName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", PurchasePrice=" + PurchasePrice +
                ", inventoryLimit=" + inventoryLimit +
                ", SalePriceSubType=" + SalePriceSubType +
                ", MatchPlateNumber='" + MatchPlateNumber + '\'' +
                ", OutTaxRate=" + OutTaxRate +
                ", BGoodsID=" + BGoodsID +
                ", CostPrice=" + CostPrice +
                ", NoTaxCostPrice=" + NoTaxCostPrice +
                ", NoTaxAmountMoney=" + NoTaxAmountMoney +
                ", StockDaysSelectType=" + StockDaysSelectType +
                ", DefaultNum=" + DefaultNum +
                ", Comment='" + Comment + '\'' +
                ", OEMCode='" + OEMCode + '\'' +
                ", Spelling='" + Spelling + '\'' +
                ", locationName='" + locationName + '\'' +
                ", StockDaysCeiling='" + StockDaysCeiling + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", StockDaysSelectValue=" + StockDaysSelectValue +
                ", SupplierName=" + SupplierName +
                ", ShortSpelling='" + ShortSpelling + '\'' +
                ", InventoryCeiling=" + InventoryCeiling +
                ", FactoryCode='" + FactoryCode + '\'' +
                ", LastInPrice=" + LastInPrice +
                ", BizTagID=" + BizTagID +
                ", Spec='" + Spec + '\'' +
                ", Location='" + Location + '\'' +
                '}';
    }
}
