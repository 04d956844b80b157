/*
 * A customer label: its id and name are read-only, while the select flag, which starts false, can
 * be toggled in place.
 */
package com.quanovo.chejiandan.bean;

public class CustomerLabel {

    private String id;
    private boolean select;
    private String name;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}
