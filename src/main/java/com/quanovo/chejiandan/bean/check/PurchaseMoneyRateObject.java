/*
 * Read-only id and rate pair, both strings; the class assigns neither.
 */
package com.quanovo.chejiandan.bean.check;

public class PurchaseMoneyRateObject {

    private String id;
    private String rate;

    public String getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }
}
