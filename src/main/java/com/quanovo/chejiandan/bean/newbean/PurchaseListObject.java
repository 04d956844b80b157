/*
 * Read-only holder of a purchase id; the class never assigns it.
 */
package com.quanovo.chejiandan.bean.newbean;

public class PurchaseListObject {

    private String id;

    public String getId() {
        return id;
    }
}
