/*
 * Wrapper of a list of cloud suppliers, each item exposing only its name. Items stays null unless
 * filled.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class CloudSupplierObject {

    private ArrayList<CloudSuppliersItemObject> Items;

    public ArrayList<CloudSuppliersItemObject> getItems() {
        return Items;
    }

    /**
     * Static, so items are created without an enclosing CloudSupplierObject, which reflective
     * filling needs.
     */
    public static class CloudSuppliersItemObject {

        private String supplierName;

        public String getSupplierName() {
            return supplierName;
        }
    }
}
