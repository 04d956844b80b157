package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateHistoryProjectListBean {

    private List<Object> Items;

    public List<Object> getItems() {
        return Items;
    }
}
