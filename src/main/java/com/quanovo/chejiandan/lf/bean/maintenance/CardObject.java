/*
 * Name and id pair built name first; only the name has a getter.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class CardObject {

    private String id;
    private String name;

    public CardObject(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
