/*
 * Read-only holder of one item value; nothing in the class sets it.
 */
package com.quanovo.chejiandan.bean.operate;

public class DepositSlipOrderListObject {

    private String itemValue;

    public String getItemValue() {
        return itemValue;
    }
}
