/*
 * Holds one goods line tied to an order: the order number, a quantity, and the part's id, brand
 * name and code, all stored as unchecked text. Unlike ZycGoodsItemObject, count has no default and
 * stays null until it is set.
 */
package com.quanovo.chejiandan.bean.mall;

public class ZycIntellNoticeGoodsObject {

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    private String order_sn;
    private String count;
    private String parts_id;
    private String parts_brand_name;
    private String parts_code;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public void setParts_brand_name(String parts_brand_name) {
        this.parts_brand_name = parts_brand_name;
    }

    public String getParts_code() {
        return parts_code;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }
}
