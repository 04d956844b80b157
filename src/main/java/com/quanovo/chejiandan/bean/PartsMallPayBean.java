/*
 * Read-only pair of a url and a business order number, both held as text.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallPayBean {

    private String url;
    private String bizOrderNo;

    public String getUrl() {
        return url;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }
}
