/*
 * Holds four read-only strings for one entry: an item name, a work name, a salesperson name and a
 * comment. None has a setter, so each is null on a new instance.
 */
package com.quanovo.chejiandan.lf.bean.visit;

public class ItemDetailsBean {

    private String comment;
    private String saleManName;
    private String workName;
    private String itemName;

    public String getComment() {
        return comment;
    }

    public String getSaleManName() {
        return saleManName;
    }

    public String getWorkName() {
        return workName;
    }

    public String getItemName() {
        return itemName;
    }
}
