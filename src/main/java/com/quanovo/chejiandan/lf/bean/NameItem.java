/*
 * A name with a selected flag; selected starts false, and only the flag can change after
 * construction.
 */
package com.quanovo.chejiandan.lf.bean;

public class NameItem {

    private boolean selected;
    private String name;

    public NameItem(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
