/*
 * Read-only holder of a purchase id; nothing in the class assigns it.
 */
package com.quanovo.chejiandan.bean.znc;

public class PurchasObject {

    private String id;

    public String getId() {
        return id;
    }
}
