/*
 * Tyre brands in two forms: list holds groups of brands, and commomlist holds a flat list of
 * brands.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class TireBrandListObject {

    private List<TireBrandItemObject> list;
    private List<TireBrandObject> commomlist;

    public List<TireBrandItemObject> getList() {
        return list;
    }

    public List<TireBrandObject> getCommomlist() {
        return commomlist;
    }
}
