/*
 * Holds own-stock data: a quantity, a warehouse and two locations. With no setters or assignments,
 * the fields get values only by means such as reflection; otherwise every getter returns null.
 */
package com.quanovo.chejiandan.bean.mall;

public class ZycOwnStockObject {

    private String stock_num;
    private String warehouse;
    private String location;
    private String good_location;

    public String getStock_num() {
        return stock_num;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getLocation() {
        return location;
    }

    public String getGood_location() {
        return good_location;
    }
}
