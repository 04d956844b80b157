/*
 * Province entry whose region_name and region_id fields match the JSON keys as written, so Gson
 * maps them without annotations; selected starts false and region_id has no setter.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class ShopProvinceObject {

    private boolean selected;
    private String region_name;
    private String region_id;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }
}
