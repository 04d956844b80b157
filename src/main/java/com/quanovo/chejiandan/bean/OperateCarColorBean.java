/*
 * Holds a single colour string behind its getter; it is null when not filled.
 */
package com.quanovo.chejiandan.bean;

public class OperateCarColorBean {

    private String colour;

    public String getColour() {
        return colour;
    }
}
