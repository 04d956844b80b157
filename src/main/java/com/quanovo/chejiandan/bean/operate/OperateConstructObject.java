/*
 * Read-only item count, kept as a string and never set in the class.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateConstructObject {

    private String itemsCount;

    public String getItemsCount() {
        return itemsCount;
    }
}
