/*
 * One reservation project with item id, wx id, name and price, all read-only. The check flag has a
 * setter, so a list can toggle it to track which projects are chosen.
 */
package com.quanovo.chejiandan.bean.operate;

public class ReservationProjectObject {

    private String itemId;
    private String wxId;
    private boolean check;
    private String itemName;
    private String price;

    public String getItemId() {
        return itemId;
    }

    public String getWxId() {
        return wxId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }
}
