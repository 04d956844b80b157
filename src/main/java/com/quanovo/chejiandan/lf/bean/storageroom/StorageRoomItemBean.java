/*
 * Carries one row of the stock query held in StorageRoomBean's item list: goods code and name,
 * specification and unit, price, quantity, brand, category, factory code, storage and location.
 * Each setter stores its argument unchanged and each getter returns the field, so no value is
 * checked or converted.
 */
package com.quanovo.chejiandan.lf.bean.storageroom;

public class StorageRoomItemBean {

    /**
     * Row position as it arrives with the data. Nothing in this class relates it to list order,
     * and it reads 0 when never set.
     */
    private int __row_number__;
    /**
     * String fields, this identifier included, are null until their setters run, so callers must
     * guard before calling string methods on them.
     */
    private String ID;
    private String GoodsCode;
    private String GoodsName;
    private String Spec;
    private String Unit;
    /**
     * Price and quantity are doubles, so fractional values are kept, but decimal amounts such as
     * 0.1 are held only approximately. Both read 0.0 when never set.
     */
    private double SalePrice;
    private String BrandName;
    private double Qty;
    private String CategorName;
    private String FactoryCode;
    private String StorageName;
    private String Location;

    public void set__row_number__(int __row_number__) {
        this.__row_number__ = __row_number__;
    }

    public int get__row_number__() {
        return __row_number__;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getUnit() {
        return Unit;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setStorageName(String StorageName) {
        this.StorageName = StorageName;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setFactoryCode(String FactoryCode) {
        this.FactoryCode = FactoryCode;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public double getQty() {
        return Qty;
    }

    public void setCategorName(String CategorName) {
        this.CategorName = CategorName;
    }

    public String getCategorName() {
        return CategorName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getSalePrice() {
        return SalePrice;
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
}
