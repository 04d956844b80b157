/*
 * Holds one parts-mall list entry: goods identifiers, names, unit, image, prices, stock counts and
 * a model remark. Several getters transform the stored text on the way out. The online and plus
 * prices pass through StringUtils.getNullOrString, while price, shopQty and company_stock pass
 * through CommonUtils.getNumber, and is_add_car falls back to "1". Setters store their input
 * unchanged, so a value written and then read back need not match.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

public class PartsMallListBean {
    private String is_add_car;
    private String online_price;
    private String plus_price;

    private String localQty;//本地商品qty

    public String getLocalQty() {
        return localQty;
    }

    public String getIs_add_car() {
        // Returns "1" whenever StringUtils.isEmpty reports the field empty.
        return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
    }

    public String getOnline_price() {
        return StringUtils.getNullOrString(online_price);
    }

    public String getPlus_price() {
        return  StringUtils.getNullOrString(plus_price);
    }

    public String getShop_publish_status() {
        return shop_publish_status;
    }

    private String shop_publish_status;

    public void setModelRemark(String modelRemark) {
        this.modelRemark = modelRemark;
    }

    /**
     * Starts as "", and no setter exists, so getIs_company returns an empty string rather than
     * null by default.
     */
    private String is_company = "";
    private String company_stock;

    public String getIs_company() {
        return is_company;
    }

    public String getCompany_stock() {
        // No setter exists. The stored text is handed to CommonUtils.getNumber on each read, so
        // every call recomputes from the same raw field.
        return CommonUtils.getNumber(company_stock);
    }

    /**
     * Returns the stored string after CommonUtils.getNumber, while setShopQty stores the raw
     * string. Copying a value from this getter into another bean therefore copies the converted
     * form.
     */
    public String getShopQty() {
        return CommonUtils.getNumber(shopQty);
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    private String modelRemark;
    private String shopQty;
    private String unit_name;
    /**
     * Primitive int, so it reads 0 until setDmsQty is called.
     */
    private int dmsQty;
    private String img;
    /**
     *  * sku
     */
    private String code;
    /**
     *  * 零件id
     */
    private String id;
    /**
     *  * 厂商零件号
     */
    private String factory_code;
    /**
     *  * 品牌名称
     */
    private String brand_name;
    /**
     *  * 商品名称
     */
    private String name_cn;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModelRemark() {
        return modelRemark;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    /**
     * Unlike price, this field is returned by its getter without conversion.
     */
    private String propose_price;
    /**
     *  * 系统商品ID
     */
    private String dbID;

    public String getPrice() {
        // Like getShopQty, returns CommonUtils.getNumber applied to the stored string rather than
        // the string itself.
        return CommonUtils.getNumber(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }


    public String getDbID() {
        return dbID;
    }

    public void setDbID(String dbID) {
        this.dbID = dbID;
    }


    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public int getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }
}
