/*
 * A titled group of parts. getParts_list returns the held list itself, which is null if never
 * filled, so callers check before looping.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class ZycGoodsListObject {

    private List<ZycGoodsItemObject> parts_list;
    private String title;

    public List<ZycGoodsItemObject> getParts_list() {
        return parts_list;
    }

    public String getTitle() {
        return title;
    }
}
