package com.quanovo.chejiandan.bean;

/**
 * A 4S-shop price of a part, listed by the 4S price popup; no field of it is read outside its adapter.
 */
public class GoodsList4SPrice {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
