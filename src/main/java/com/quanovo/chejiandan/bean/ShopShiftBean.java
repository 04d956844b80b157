/*
 * Read-only list of entries, each ListBean giving a shopName and an id. The list and its fields
 * are null until filled.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class ShopShiftBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String shopName;
        private String id;

        public String getShopName() {
            return shopName;
        }

        public String getId() {
            return id;
        }
    }
}
