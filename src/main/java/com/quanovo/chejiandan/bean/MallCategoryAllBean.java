package com.quanovo.chejiandan.bean;

import java.util.List;

public class MallCategoryAllBean {

    private List<MallCategoryAllBean> children;

    public List<MallCategoryAllBean> getChildren() {
        return children;
    }
}
