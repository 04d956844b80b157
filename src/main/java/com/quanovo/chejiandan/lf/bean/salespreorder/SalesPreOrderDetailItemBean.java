/*
 * Describes one line item of a detail record as 26 text fields, each written by a setter and
 * returned unchanged by its getter. The class stores whatever it is given: it computes no totals
 * from price and count, interprets no flags and validates no value. SalesPreOrderDetailBean keeps
 * these items in its partslist.
 */
package com.quanovo.chejiandan.lf.bean.salespreorder;

public class SalesPreOrderDetailItemBean {

    /**
     * Every field starts null, so a getter called before its setter returns null.
     */
    private String id;
    private String parts_id;
    private String parts_name;
    private String parts_code;
    /**
     * parts_code and parts_factory_code are two distinct text codes, and nothing here maps one to
     * the other. A lookup by code must pick the intended field.
     */
    private String parts_factory_code;
    private String parts_unit_name;
    private String parts_category_name;
    private String parts_brand_name;
    private String parts_brand_id;
    /**
     * sales_count, conform_count, final_count, un_conform_count and arrival_count are separate
     * text counts, and no relation between them is enforced. Any arithmetic needs parsing first,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String sales_count;
    private String conform_count;
    private String final_count;
    /**
     * The price sums are stored, not derived. With sales_price "10" and sales_count "3",
     * getSales_price_sum still returns whatever was set, which may differ from "30".
     */
    private String conform_price_sum;
    private String sales_price_sum;
    private String final_price_sum;
    private String sales_price;
    /**
     * discount_rate and sales_price_discount are plain text with no range or scale checked. A
     * caller must know how the rate is expressed before applying it.
     */
    private String discount_rate;
    /**
     * is_gift is a text flag, so test it with string equals rather than ==, which compares
     * references.
     */
    private String is_gift;
    private String parts_promotion_id;
    private String un_conform_count;
    private String packing_instruction;
    private String arrival_count;
    /**
     * picurl and imgs are both single strings. imgs is not a list, so splitting it into several
     * images, if needed, is left to the caller.
     */
    private String picurl;
    private String sales_price_discount;
    /**
     * showName is independent of parts_name; setting one does not change the other.
     */
    private String showName;
    private String imgs;


    /**
     * Setters assign the argument directly, accepting null and any text.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public String getParts_name() {
        return parts_name;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public String getParts_code() {
        return parts_code;
    }

    public void setParts_factory_code(String parts_factory_code) {
        this.parts_factory_code = parts_factory_code;
    }

    public String getParts_factory_code() {
        return parts_factory_code;
    }

    public void setParts_unit_name(String parts_unit_name) {
        this.parts_unit_name = parts_unit_name;
    }

    public String getParts_unit_name() {
        return parts_unit_name;
    }

    public void setParts_category_name(String parts_category_name) {
        this.parts_category_name = parts_category_name;
    }

    public String getParts_category_name() {
        return parts_category_name;
    }

    public void setParts_brand_name(String parts_brand_name) {
        this.parts_brand_name = parts_brand_name;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public void setParts_brand_id(String parts_brand_id) {
        this.parts_brand_id = parts_brand_id;
    }

    public String getParts_brand_id() {
        return parts_brand_id;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setConform_count(String conform_count) {
        this.conform_count = conform_count;
    }

    public String getConform_count() {
        return conform_count;
    }

    public void setFinal_count(String final_count) {
        this.final_count = final_count;
    }

    public String getFinal_count() {
        return final_count;
    }

    public void setConform_price_sum(String conform_price_sum) {
        this.conform_price_sum = conform_price_sum;
    }

    public String getConform_price_sum() {
        return conform_price_sum;
    }

    public void setSales_price_sum(String sales_price_sum) {
        this.sales_price_sum = sales_price_sum;
    }

    public String getSales_price_sum() {
        return sales_price_sum;
    }

    public void setFinal_price_sum(String final_price_sum) {
        this.final_price_sum = final_price_sum;
    }

    public String getFinal_price_sum() {
        return final_price_sum;
    }

    public void setSales_price(String sales_price) {
        this.sales_price = sales_price;
    }

    public String getSales_price() {
        return sales_price;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public void setParts_promotion_id(String parts_promotion_id) {
        this.parts_promotion_id = parts_promotion_id;
    }

    public String getParts_promotion_id() {
        return parts_promotion_id;
    }

    public void setUn_conform_count(String un_conform_count) {
        this.un_conform_count = un_conform_count;
    }

    public String getUn_conform_count() {
        return un_conform_count;
    }

    public void setPacking_instruction(String packing_instruction) {
        this.packing_instruction = packing_instruction;
    }

    public String getPacking_instruction() {
        return packing_instruction;
    }

    public void setArrival_count(String arrival_count) {
        this.arrival_count = arrival_count;
    }

    public String getArrival_count() {
        return arrival_count;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setSales_price_discount(String sales_price_discount) {
        this.sales_price_discount = sales_price_discount;
    }

    public String getSales_price_discount() {
        return sales_price_discount;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Replaces the whole imgs string; nothing is appended to or merged with the previous value.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }
}
