package com.quanovo.chejiandan.bean.check;

public class PurchaseMoneyRateObject {

    private int id;
    private String rate;

    public int getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }
}
