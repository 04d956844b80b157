/*
 * Read-only name and code of a city, filled by parsing.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class CityObject {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
