/*
 * Key and value pair from a city list; only the key can be changed after parsing.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class CityListObject {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
}
