/*
 * Holds one supplierName string, reached only through its getter and null until filled.
 */
package com.quanovo.chejiandan.bean;

public class OperateAddGoodsSupplierBean {

    private String supplierName;

    public String getSupplierName() {
        return supplierName;
    }
}
