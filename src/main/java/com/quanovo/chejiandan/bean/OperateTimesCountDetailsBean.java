/*
 * Read-only item name and remaining count; the count is text, so callers parse it.
 */
package com.quanovo.chejiandan.bean;

public class OperateTimesCountDetailsBean {
    private String itemName;

    private String remainCount;

    public String getItemName() {
        return itemName;
    }

    public String getRemainCount() {
        return remainCount;
    }

}
