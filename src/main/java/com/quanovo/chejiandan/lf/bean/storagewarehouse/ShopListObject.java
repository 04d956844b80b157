/*
 * Shop entry with key, value and suggest strings plus two flags, selected and mallDisabled, that
 * can be toggled through setters. The no-argument constructor serves parsing and leaves both flags
 * false; the four-argument one takes key, suggest, value in that order, unlike the field order,
 * and never sets mallDisabled.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;

public class ShopListObject implements Serializable {

    private String key;
    private String value;
    private String suggest;
    private boolean selected;
    private boolean mallDisabled;

    public ShopListObject() {
    }

    public ShopListObject(String key, String suggest, String value, boolean selected) {
        this.key = key;
        this.suggest = suggest;
        this.value = value;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }

    public void setMallDisabled(boolean mallDisabled) {
        this.mallDisabled = mallDisabled;
    }
}
