/*
 * Serializable cart line: parts_id and count can be read back, while price, id and qty can only be
 * set.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class ShoppingCartSubmitBean implements Serializable {

    private String parts_id;
    /**
     * count and qty are separate fields; setting one does not change the other.
     */
    private String count;
    private String price;
    private String id;
    private String qty;

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
