/*
 * Read-only purchase order with its serial, creation time and creator, its buy and return counts,
 * and the goods lines in detail. The counts are strings, and nothing here keeps them consistent
 * with the lines.
 */
package com.quanovo.chejiandan.bean.newbean;

import java.util.ArrayList;

public class PurchaseDetailObject {

    private String order_sn;
    private String created_at;
    private String created_name;
    /**
     * getDetail hands out this list itself, so edits made through it change the order.
     */
    private ArrayList<PurchaseGoodsObject> detail;
    private String buy_count;
    private String return_count;
    private String id;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_name() {
        return created_name;
    }

    public ArrayList<PurchaseGoodsObject> getDetail() {
        return detail;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getId() {
        return id;
    }
}
