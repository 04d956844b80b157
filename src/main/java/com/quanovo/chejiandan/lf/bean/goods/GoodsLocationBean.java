/*
 * Holds one row of goods stock at a storage location: ids, descriptive text, a float quantity and
 * a selection flag. Every field is read and written through plain accessors with no validation.
 */
package com.quanovo.chejiandan.lf.bean.goods;

public class GoodsLocationBean {

    /**
     * isSelected is the only field with an explicit initializer and starts false; its accessors
     * are isSelected and setSelected rather than get/set forms.
     */
    private boolean isSelected = false;
    /**
     * __row_number__ is an int here, while IncomeExpensesItemObject keeps a field of the same name
     * as a String.
     */
    private int __row_number__;
    private String location;
    private String id;
    private String goodsCode;
    private String bizTag;
    /**
     * oEMCode is backed by two accessor pairs, getoEMCode/setoEMCode and getOEMCode/setOEMCode,
     * which all act on this one field, so a value set through either setter is returned by both
     * getters.
     */
    private String oEMCode;
    private String goodsName;
    private String storageId;
    private String spec;
    private String brandName;
    private String factoryCode;
    private String origin;
    private String matchCarModel;
    private String storageName;
    private String categoryName;
    private String unit;
    /**
     * qty is a float, so fractional quantities are kept, but a value such as 0.1 is stored only
     * approximately; it reads 0.0 until set.
     */
    private float qty;

    public String getoEMCode() {
        return oEMCode;
    }

    public void setoEMCode(String oEMCode) {
        this.oEMCode = oEMCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setFactoryCode(String factoryCode){
        this.factoryCode = factoryCode;
    }
    public String getFactoryCode(){
        return this.factoryCode;
    }
    public void setBrandName(String brandName){
        this.brandName = brandName;
    }
    public String getBrandName(){
        return this.brandName;
    }
    public void set__row_number__(int __row_number__){
        this.__row_number__ = __row_number__;
    }
    public int get__row_number__(){
        return this.__row_number__;
    }
    public void setOrigin(String origin){
        this.origin = origin;
    }
    public String getOrigin(){
        return this.origin;
    }
    public void setMatchCarModel(String matchCarModel){
        this.matchCarModel = matchCarModel;
    }
    public String getMatchCarModel(){
        return this.matchCarModel;
    }
    /**
     * This is the second setter for the same oEMCode field as setoEMCode; the parameter name
     * OEMCode creates no separate field.
     */
    public void setOEMCode(String OEMCode){
        this.oEMCode = OEMCode;
    }
    public String getOEMCode(){
        return this.oEMCode;
    }
    public void setCategoryName(String categoryName){
        this.categoryName = categoryName;
    }
    public String getCategoryName(){
        return this.categoryName;
    }
    public void setSpec(String spec){
        this.spec = spec;
    }
    public String getSpec(){
        return this.spec;
    }
    public void setStorageName(String storageName){
        this.storageName = storageName;
    }
    public String getStorageName(){
        return this.storageName;
    }
    public void setUnit(String unit){
        this.unit = unit;
    }
    public String getUnit(){
        return this.unit;
    }
    public void setQty(float qty){
        this.qty = qty;
    }
    public float getQty(){
        return this.qty;
    }
    public void setLocation(String location){
        this.location = location;
    }
    public String getLocation(){
        return this.location;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setGoodsCode(String goodsCode){
        this.goodsCode = goodsCode;
    }
    public String getGoodsCode(){
        return this.goodsCode;
    }
    public void setBizTag(String bizTag){
        this.bizTag = bizTag;
    }
    public String getBizTag(){
        return this.bizTag;
    }
    public void setGoodsName(String goodsName){
        this.goodsName = goodsName;
    }
    public String getGoodsName(){
        return this.goodsName;
    }
    public void setStorageId(String storageId){
        this.storageId = storageId;
    }
    public String getStorageId(){
        return this.storageId;
    }
}
