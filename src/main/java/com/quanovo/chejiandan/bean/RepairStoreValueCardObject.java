package com.quanovo.chejiandan.bean;

import java.util.List;

public class RepairStoreValueCardObject {

    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }
}
