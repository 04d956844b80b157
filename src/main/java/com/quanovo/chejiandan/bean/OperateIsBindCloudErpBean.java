/*
 * Holds one goods listing as text fields, each with a plain setter and getter and no checks, plus
 * a reference to a local goods item. Fields named like flags, such as is_org, is_have and
 * is_add_car, are Strings too, so any text or null is accepted. Unlike GoodsDmsQtyBean this class
 * is not Serializable. Nothing in either class copies shared-name values such as dmsQty, shopQty
 * or unit_name from one to the other.
 */
package com.quanovo.chejiandan.bean;

public class OperateIsBindCloudErpBean {

    /**
     * intell_status, publish_status and shop_publish_status are three independent status strings;
     * setting one leaves the others as they were.
     */
    private String intell_status;
    /**
     * qualityTxt and publish_statusTxt sit beside quality and publish_status but are stored
     * separately. Nothing here derives the Txt value from the other, so both must be set.
     */
    private String qualityTxt;
    private String publish_status;
    /**
     * oe_code, bar_code, code, factory_code and id are distinct strings with no cross-check
     * between them.
     */
    private String oe_code;
    private String is_org;
    private String brand_name;
    private String brand_id;
    private String quality;
    private String unit_name;
    private String mainly_parts_id;
    private String publish_statusTxt;
    /**
     * Count-named fields such as this and store_count are text, not numbers, so parse them before
     * comparing or adding.
     */
    private String company_count;
    /**
     * plus_price, online_price, propose_price and price are four separate price strings. No price
     * is computed from another, and none is checked as numeric.
     */
    private String plus_price;
    private String online_price;
    private String company_name;
    private String id;
    private String typeId;
    private String bar_code;
    /**
     * Set independently of shopQty and dmsQty; no method keeps the three in step.
     */
    private String exhibition_stock;//展示库存
    private String category_id;
    private String code;
    private String category_name;
    private String adaptable_vehicle;
    private String is_have;
    private String dmsQty;
    private String repalce_num;
    private String shopQty;
    private String name_cn;
    private String propose_price;
    private String price;
    private String store_name;
    private String store_count;
    private String packing_instruction;//包装说明
    private String is_add_car;//是否已加入购物车
    /**
     * Typed as the ItemsBean nested in OperateProcureSelectGoodsBean, and null until setLocalGoods
     * runs.
     */
    private OperateProcureSelectGoodsBean.ItemsBean localGoods;
    private String imgs;
    /**
     * showName and name_cn are both name strings kept independently; neither is filled from the
     * other here.
     */
    private String showName;
    private String shop_publish_status;
    private String acronym;
    private String contentOne;
    private String factory_code;
    private String origin_place;

    public String getOrigin_place() {
        return origin_place;
    }

    public void setOrigin_place(String origin_place) {
        this.origin_place = origin_place;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getAdaptable_vehicle() {
        return adaptable_vehicle;
    }

    public void setAdaptable_vehicle(String adaptable_vehicle) {
        this.adaptable_vehicle = adaptable_vehicle;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getRepalce_num() {
        return repalce_num;
    }

    public void setRepalce_num(String repalce_num) {
        this.repalce_num = repalce_num;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getShopQty() {
        return shopQty;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    /**
     * Keeps the given text unchanged; an empty string and null are stored as they are, with no
     * numeric check.
     */
    public void setDmsQty(String dmsQty) {
        this.dmsQty = dmsQty;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPacking_instruction() {
        return packing_instruction;
    }

    public void setPacking_instruction(String packing_instruction) {
        this.packing_instruction = packing_instruction;
    }

    /**
     * Returns the raw String, so a caller testing it must compare text and handle null rather than
     * read a boolean.
     */
    public String getIs_add_car() {
        return is_add_car;
    }

    public void setIs_add_car(String is_add_car) {
        this.is_add_car = is_add_car;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQualityTxt() {
        return qualityTxt;
    }

    public void setQualityTxt(String qualityTxt) {
        this.qualityTxt = qualityTxt;
    }

    public String getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(String publish_status) {
        this.publish_status = publish_status;
    }

    public String getOe_code() {
        return oe_code;
    }

    public void setOe_code(String oe_code) {
        this.oe_code = oe_code;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShop_publish_status() {
        return shop_publish_status;
    }

    public void setShop_publish_status(String shop_publish_status) {
        this.shop_publish_status = shop_publish_status;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getContentOne() {
        return contentOne;
    }

    public void setContentOne(String contentOne) {
        this.contentOne = contentOne;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getMainly_parts_id() {
        return mainly_parts_id;
    }

    public void setMainly_parts_id(String mainly_parts_id) {
        this.mainly_parts_id = mainly_parts_id;
    }

    public String getIntell_status() {
        return intell_status;
    }

    public void setIntell_status(String intell_status) {
        this.intell_status = intell_status;
    }

    /**
     * Returns only what setPublish_statusTxt stored; it is not rebuilt from publish_status.
     */
    public String getPublish_statusTxt() {
        return publish_statusTxt;
    }

    public void setPublish_statusTxt(String publish_statusTxt) {
        this.publish_statusTxt = publish_statusTxt;
    }

    public String getCompany_count() {
        return company_count;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public void setPlus_price(String plus_price) {
        this.plus_price = plus_price;
    }

    public String getOnline_price() {
        return online_price;
    }

    public void setOnline_price(String online_price) {
        this.online_price = online_price;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getExhibition_stock() {
        return exhibition_stock;
    }

    public void setExhibition_stock(String exhibition_stock) {
        this.exhibition_stock = exhibition_stock;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    /**
     * Returns the held reference without copying, or null if setLocalGoods was never called.
     */
    public OperateProcureSelectGoodsBean.ItemsBean getLocalGoods() {
        return localGoods;
    }

    /**
     * Stores the caller's object itself, so changes made to it afterwards show through
     * getLocalGoods.
     */
    public void setLocalGoods(OperateProcureSelectGoodsBean.ItemsBean localGoods) {
        this.localGoods = localGoods;
    }
}
