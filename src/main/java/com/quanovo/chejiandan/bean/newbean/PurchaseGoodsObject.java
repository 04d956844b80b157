/*
 * One goods line of a purchase, with all counts kept as strings. Only count and location have
 * setters, so a screen can change the quantity and storage place while the part id and the buy and
 * return counts keep their filled values.
 */
package com.quanovo.chejiandan.bean.newbean;

public class PurchaseGoodsObject {

    private String count;
    private String buy_count;
    private String return_count;
    private String parts_id;
    private String location;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
