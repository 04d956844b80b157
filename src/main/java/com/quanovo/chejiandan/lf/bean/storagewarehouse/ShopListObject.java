package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class ShopListObject {

    private String key;
    private String value;
    private String suggest;
    private boolean selected;
    private boolean mallDisabled;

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
