/*
 * A recursive category tree: each node has a name and a list of child nodes of the same type, and
 * that list is null wherever none was supplied.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class MallCategoryAllBean {

    private String name;
    private List<MallCategoryAllBean> children;

    public String getName() {
        return name;
    }

    public List<MallCategoryAllBean> getChildren() {
        return children;
    }
}
