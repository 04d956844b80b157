/*
 * Read-only wrapper around a list of OperateCardMoneyBean items, null until filled from outside.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class RepairStoreValueCardObject {

    private List<OperateCardMoneyBean> Items;

    public List<OperateCardMoneyBean> getItems() {
        return Items;
    }
}
