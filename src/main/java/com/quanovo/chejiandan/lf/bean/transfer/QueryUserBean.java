/*
 * Carries a list of items, each with an id, a name and a spelling string, all read through
 * getters. No constructor or setter assigns any field, so a plainly constructed instance returns
 * null from every getter.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.util.List;

public class QueryUserBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String spelling;
        private String id;
        private String name;

        public String getSpelling() {
            return spelling;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
