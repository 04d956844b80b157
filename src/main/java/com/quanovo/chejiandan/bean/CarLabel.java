/*
 * Read-only name and ID pair; nothing here sets either value.
 */
package com.quanovo.chejiandan.bean;

public class CarLabel {

    private String Name;
    private String ID;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
