/*
 * Holds goods filter criteria as strings. Each starts as the empty string, so a fresh object has
 * no null fields. Every field has a getter and a setter, except GoodsCode, which has only a
 * setter. The class keeps no filter logic; it only carries what callers set.
 */
package com.quanovo.chejiandan.bean;

public class GoodsSiftObject {

    /**
     * The empty-string defaults make an unset criterion read back as empty rather than null.
     */
    private String ScanCode = "";
    private String Location = "";
    private String MatchCarModel = "";
    private String CategoryName = "";
    /**
     * CategoryID and CategoryName are separate fields and are not kept in step; setting one leaves
     * the other as it was.
     */
    private String CategoryID = "";
    private String Brand = "";
    private String OEMCode = "";
    private String MatchPlateNumber = "";
    private String SupplierName = "";
    private String ShopName = "";
    /**
     * ShopID and ShopName are likewise independent.
     */
    private String ShopID = "";
    private String GoodsName = "";
    private String Spec = "";
    private String FactoryCode = "";
    private String GoodsCode = "";

    public String getScanCode() {
        return ScanCode;
    }

    /**
     * Stores the argument as it is, null included, replacing the empty default; each setter below
     * behaves the same way.
     */
    public void setScanCode(String ScanCode) {
        this.ScanCode = ScanCode;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(String MatchCarModel) {
        this.MatchCarModel = MatchCarModel;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public void setOEMCode(String OEMCode) {
        this.OEMCode = OEMCode;
    }

    public String getMatchPlateNumber() {
        return MatchPlateNumber;
    }

    public void setMatchPlateNumber(String MatchPlateNumber) {
        this.MatchPlateNumber = MatchPlateNumber;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String FactoryCode) {
        this.FactoryCode = FactoryCode;
    }

    /**
     * No getter exists for GoodsCode, so the value set here can't be read back through this class.
     */
    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }
}
