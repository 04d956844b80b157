/*
 * Selectable popup entry pairing an id and a name with a check flag. The flag defaults to false
 * and is changed through setCheck.
 */
package com.quanovo.chejiandan.bean;

public class SelectPopupTypeBean {

    private String id;
    private boolean check;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
