/*
 * Read-only node holding only a title; nothing in the class assigns it.
 */
package com.quanovo.chejiandan.bean.mall;

public class TreeDataBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
