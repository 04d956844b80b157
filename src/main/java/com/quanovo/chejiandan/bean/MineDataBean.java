/*
 * Display row built once through its constructor and then only read through getters; it is
 * Serializable with no declared serialVersionUID.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class MineDataBean implements Serializable {

    private String title;
    private String status;
    private String img_logo;
    private String count;

    /**
     * Argument order differs from field order: img_logo comes first, then title, count and status,
     * and swapping two of these Strings still compiles.
     */
    public MineDataBean(String img_logo, String title, String count, String status) {
        this.img_logo = img_logo;
        this.title = title;
        this.count = count;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public String getCount() {
        return count;
    }
}
