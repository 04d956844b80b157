/*
 * Models one page of parts-mall goods results. The outer object carries the page total, a local
 * quantity, an ERP id, a brand list and the goods rows. Each nested ListBean is one goods row with
 * names, codes, prices, stock counts and a storage location. The outer getters hand back the
 * stored references directly, so code that reads getList or getBrandList works on the same list
 * objects this bean holds. Some row getters substitute or filter a value instead of returning the
 * raw field; those cases are noted where they occur.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartsMallGoodsListBean {
    /**
     * No setter exists for this field, so it is read-only to other classes and stays null unless
     * written inside this class.
     */
    private String localQty;//本地商品qty
    /**
     * Starts as an empty ArrayList rather than null, so getBrandList can be iterated without a
     * null check even when no brands were supplied. The getter returns this same list, so adding
     * to the result changes the bean.
     */
    private List<PartsMallGoodsListBrandBean> brandList = new ArrayList<>();
    /**
     * The page total is kept as a String, so callers that need a number must parse it themselves.
     */
    private String total;//分页总数
    private String erpId;

    public String getErpId() {
        return erpId;
    }

    public String getLocalQty() {
        return localQty;
    }

    public List<PartsMallGoodsListBrandBean> getBrandList() {
        return brandList;
    }

    /**
     * Unlike brandList, this field has no initializer, so getList returns null until setList is
     * called. Check for null before iterating.
     */
    private List<ListBean> list;
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row. It implements Serializable but declares no serialVersionUID, so Java
     * serialization computes one from the class shape. Adding, removing or renaming fields changes
     * that value, and instances written under the earlier shape can no longer be read back.
     */
    public  static   class ListBean implements Serializable {

        public void setLocalQty(String localQty) {
            this.localQty = localQty;
        }

        /**
         * Each row keeps its own localQty, separate from the outer bean's field. This one has a
         * setter; the outer one does not.
         */
        private String localQty;//本地商品qty
        /**
         *  * 厂商零件号
         */
        private String factory_code;
        private String dbGoodsId;
        /**
         *  * 品牌名称
         */
        private String brand_name;
        /**
         *  * 商品名称
         */
        private String name_cn;
        /**
         *  * 建议零售价
         */
        private String propose_price;

        public String getLocalQty() {
            return localQty;
        }
        private String price;
        /**
         * An int, so it reads 0 when never set, unlike the String quantity fields below, which
         * default to null.
         */
        private int dmsQty;
        private String is_add_car;

        private String maxQty;
        /**
         *  * 库存数量
         */
        private String qty;
        /**
         *  * 仓库地址
         */
        private String goodslocation;
        /**
         *  * 零件储位
         */
        private String storageId;

        private String online_price;
        private String plus_price;
        public String getIs_add_car() {
            // When StringUtils.isEmpty reports the stored value empty, the getter returns "1"
            // instead; a non-empty value comes back unchanged.
            return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
        }

        public String getOnline_price() {
            return online_price;
        }

        public String getPlus_price() {
            return plus_price;
        }

        public String getShop_publish_status() {
            return shop_publish_status;
        }

        private String shop_publish_status;
        /**
         * Initialized to an empty string, so getIs_company returns "" rather than null when
         * nothing has written the field. There is no setter for it.
         */
        private String is_company = "";
        private String company_stock;

        public String getIs_company() {
            return is_company;
        }

        public String getCompany_stock() {
            return company_stock;
        }

        /**
         * Spelled shopQry; its getter and setter follow that spelling as it stands.
         */
        private String shopQry;
        private String imgs;
        private String id;
        private String unit_name;
        private String code;//商品编号

        public String getShopQry() {
            return shopQry;
        }

        public void setShopQry(String shopQry) {
            this.shopQry = shopQry;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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

        public String getPropose_price() {
            // Returns the field after it passes through StringUtils.getNullOrString rather than
            // raw, so the value read back need not equal what setPropose_price stored.
            return StringUtils.getNullOrString(propose_price);
        }

        public void setPropose_price(String propose_price) {
            this.propose_price = propose_price;
        }

        public String getDbGoodsId() {
            return dbGoodsId;
        }

        public void setDbGoodsId(String dbGoodsId) {
            this.dbGoodsId = dbGoodsId;
        }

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

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getGoodslocation() {
            return goodslocation;
        }

        public void setGoodslocation(String goodslocation) {
            this.goodslocation = goodslocation;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getMaxQty() {
            return maxQty;
        }

        public void setMaxQty(String maxQty) {
            this.maxQty = maxQty;
        }
    }
}
