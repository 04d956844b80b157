/*
 * Describes one replacement goods entry in the parts mall: identifiers (dbID, parts_id, code,
 * factory_code), brand and goods names, prices, unit, images and stock counts. Each field is a
 * plain value with a getter. Most also have setters, but is_add_car, online_price, plus_price,
 * is_company and company_stock are getter-only.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.utils.StringUtils;

public class PartsMallGoodsReplaceBean {

    private String is_add_car;
    private String online_price;
    private String plus_price;
    public String getIs_add_car() {
        // Falls back to "1" whenever StringUtils.isEmpty reports the stored value empty; otherwise
        // the stored value is returned as is.
        return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
    }

    public String getOnline_price() {
        return online_price;
    }

    public String getPlus_price() {
        return plus_price;
    }
    /**
     * Defaults to "", so the getter yields an empty string rather than null when the field was
     * never written.
     */
    private String is_company = "";
    private String company_stock;

    public String getIs_company() {
        return is_company;
    }

    public String getCompany_stock() {
        return company_stock;
    }

    private String shopQty;
    private String unit_name;
    private String imgs;
    private String propose_price;
    /**
     * sku
     */
    private String code;
    /**
     * 厂商零件号
     */
    private String factory_code;
    /**
     * Primitive int, so an unset quantity reads as 0, not null.
     */
    private int dmsQty;
    /**
     * 数据库ID
     */
    private String dbID;
    /**
     * 零件id
     */
    private String parts_id;
    /**
     * 品牌名称
     */
    private String brand_name;
    /**
     * 商品名称
     */
    private String name_cn;

    public String getShopQty() {
        return shopQty;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returned raw here, while the goods-list row filters the same field through
     * StringUtils.getNullOrString, so the two beans do not present this field the same way.
     */
    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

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

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
}
