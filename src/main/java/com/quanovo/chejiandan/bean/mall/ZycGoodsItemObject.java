/*
 * Carries one mall goods or part record as a flat bean: identity and codes, publish states,
 * several stock figures, prices, display switches, supplier and company counts, a nested rule list
 * and an own-stock object. Every scalar is kept as a String, numbers and flags included. No
 * accessor converts, validates or derives anything, so each value reads back exactly as it was
 * set. Fields are declared in several places through the class, but all belong to the same flat
 * set of properties.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

/**
 * Accessor names repeat the field names with their underscores, so renaming a field's getter and
 * setter pair changes the bean property name that goes with it.
 */
public class ZycGoodsItemObject {
    /**
     * Kept apart from id; nothing in the class relates the two values.
     */
    private String dbID;
    /**
     * The only field given a starting value: a new item reads "1" here, while every other String
     * field reads null until it is set. setCount(null) sets it to null.
     */
    private String count="1";
    private String id;//配件id
    private String name_cn;//配件名称
    private String brand_id;//品牌id
    private String brand_name;//品牌名称
    private String code;//配件编码
    private String factory_code;//车厂码
    private String publish_status;//配件发布状态：1：已发布、0：未发布
    private String shop_publish_status;//商城发布状态：1：已发布、0：未发布
    /**
     * Separate from publish_status: setting the numeric status does not update this text form, so
     * the two can disagree until both are set.
     */
    private String publish_statusTxt;//发布状态1：已发布、0：未发布(转文字)
    private String category_id;//品种目录id
    private String parts_id;//品名目录id
    /**
     * available_stock, dmsQty, erpQty, shopQty and exhibition_stock are independent text values.
     * Nothing here sums, compares or parses them, so a caller doing arithmetic must convert them
     * and handle null or non-numeric text itself.
     */
    private String available_stock;//配件可用库存
    private String dmsQty;//dms实时库存
    /**
     * Prices are plain text as well, with no rounding or number handling, so "12.50" and "12.5"
     * stay different strings.
     */
    private String price;//零售价
    private String online_price;//网络价
    private String plus_price;//加强版控制价
    private String imgs;//缩略图
    private String big_parts_id;//大品名id
    private String erpQty;//erp实时库存
    private String is_song;//是否满99赠送礼品1是0否
    private String is_have;//是否满99赠送礼品1是0否
    private String good_parts_bottom;//所属配件代码 所属底层配件id
    private String extendStr;
    private String parts_top;
    private String parts_bottom;
    /**
     * The display switches are stored apart from the stock values they name. Nothing here hides or
     * clears a stock figure when its switch is off.
     */
    private String own_display;//是否显示自有库存
    private String intell_display;//是否显示智库库存
    private String shop_display;//是否显示商城库存
    private String good_stock_display;//零件显示库存配置
    private String good_code;//商品编码
    private String good_factory_code;//商品车厂码
    /**
     * This good_location and the one inside ownStock are separate values, so setting one leaves
     * the other unchanged. The plain location field declared further down is a third, unrelated
     * value.
     */
    private String good_location;//某个公司物换配置的区域库存位置
    private String exhibition_stock;//展示库存

    /**
     * The getter and setter pass the list reference itself with no copy, so a caller that adds to
     * or clears the returned list changes this item's rules. A null list is kept as given.
     */
    private List<ZycGoodsRulesObject> ruleList;//配件的规则
    /**
     * ZycOwnStockObject has no setters, so this item can only hold an instance built elsewhere and
     * hand it back through getOwnStock().
     */
    private ZycOwnStockObject ownStock;//自有库存对象

    public String getDbID() {
        return dbID;
    }

    public void setDbID(String dbID) {
        this.dbID = dbID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOwn_display() {
        return own_display;
    }

    public void setOwn_display(String own_display) {
        this.own_display = own_display;
    }

    public String getIntell_display() {
        return intell_display;
    }

    public void setIntell_display(String intell_display) {
        this.intell_display = intell_display;
    }

    public String getShop_display() {
        return shop_display;
    }

    public void setShop_display(String shop_display) {
        this.shop_display = shop_display;
    }

    public String getGood_stock_display() {
        return good_stock_display;
    }

    public void setGood_stock_display(String good_stock_display) {
        this.good_stock_display = good_stock_display;
    }

    public void setOwnStock(ZycOwnStockObject ownStock) {
        this.ownStock = ownStock;
    }

    public String getGood_code() {
        return good_code;
    }

    public void setGood_code(String good_code) {
        this.good_code = good_code;
    }

    public String getGood_factory_code() {
        return good_factory_code;
    }

    public void setGood_factory_code(String good_factory_code) {
        this.good_factory_code = good_factory_code;
    }

    public ZycOwnStockObject getOwnStock() {
        return ownStock;
    }

    public String getGood_location() {
        return good_location;
    }

    public void setGood_location(String good_location) {
        this.good_location = good_location;
    }

    public void setParts_top(String parts_top) {
        this.parts_top = parts_top;
    }

    public void setParts_bottom(String parts_bottom) {
        this.parts_bottom = parts_bottom;
    }

    public void setExtendStr(String extendStr) {
        this.extendStr = extendStr;
    }

    public String getGood_parts_bottom() {
        return good_parts_bottom;
    }

    public void setGood_parts_bottom(String good_parts_bottom) {
        this.good_parts_bottom = good_parts_bottom;
    }

    public String getParts_top() {
        return parts_top;
    }

    public String getParts_bottom() {
        return parts_bottom;
    }

    public String getExtendStr() {
        return extendStr;
    }

    public void setBig_parts_id(String big_parts_id) {
        this.big_parts_id = big_parts_id;
    }

    public String getErpQty() {
        return erpQty;
    }

    public void setErpQty(String erpQty) {
        this.erpQty = erpQty;
    }

    public String getIs_song() {
        return is_song;
    }

    public void setIs_song(String is_song) {
        this.is_song = is_song;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setRuleList(List<ZycGoodsRulesObject> ruleList) {
        this.ruleList = ruleList;
    }

    public List<ZycGoodsRulesObject> getRuleList() {
        return ruleList;
    }

    public String getBig_parts_id() {
        return big_parts_id;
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

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(String publish_status) {
        this.publish_status = publish_status;
    }

    public String getShop_publish_status() {
        return shop_publish_status;
    }

    public void setShop_publish_status(String shop_publish_status) {
        this.shop_publish_status = shop_publish_status;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getAvailable_stock() {
        return available_stock;
    }

    public void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(String dmsQty) {
        this.dmsQty = dmsQty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOnline_price() {
        return online_price;
    }

    public void setOnline_price(String online_price) {
        this.online_price = online_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public void setPlus_price(String plus_price) {
        this.plus_price = plus_price;
    }

    public String getShopQty() {
        return shopQty;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    /**
     * Declared after its accessors, which Java allows. It is a normal field of the bean like the
     * ones declared at the top.
     */
    private String shopQty;

    public String getPublish_statusTxt() {
        return publish_statusTxt;
    }

    public void setPublish_statusTxt(String publish_statusTxt) {
        this.publish_statusTxt = publish_statusTxt;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    /**
     * Each supplier or company count is paired with a name. The counts are text and are not
     * checked against any list in this class.
     */
    private String store_count;//供应商配件数据量
    private String store_name;//供应商名称
    private String company_count;//车企配件数据量
    private String company_name;//车企名称
    private String is_org;//是否被订单占用或配件审核通过的明细
    /**
     * Separate from name_cn: no accessor falls back from one to the other when either is null.
     */
    private String showName;

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCompany_count() {
        return company_count;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public String getExhibition_stock() {
        return exhibition_stock;
    }

    public void setExhibition_stock(String exhibition_stock) {
        this.exhibition_stock = exhibition_stock;
    }

    public String getIntell_status() {
        return intell_status;
    }

    public void setIntell_status(String intell_status) {
        this.intell_status = intell_status;
    }

    public String getDms_code() {
        return dms_code;
    }

    public void setDms_code(String dms_code) {
        this.dms_code = dms_code;
    }

    public String getDms_title() {
        return dms_title;
    }

    public void setDms_title(String dms_title) {
        this.dms_title = dms_title;
    }

    /**
     * ZycStatusInfoObject has its own intell_status. This item's copy changes only through
     * setIntell_status and is not kept in step with that object.
     */
    private String intell_status;//智库状态
    /**
     * dms_code and dms_title sit beside code and name_cn with no link between them. Each pair is
     * set and read on its own.
     */
    private String dms_code;
    private String dms_title;
    private String location;
    private String remarks;//备注说明

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
