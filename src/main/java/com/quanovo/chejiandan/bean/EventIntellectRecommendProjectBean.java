package com.quanovo.chejiandan.bean;

public class EventIntellectRecommendProjectBean {

    private String project_intellect_data;
    private String goods_intellect_data;

    public String getProject_intellect_data() {
        return project_intellect_data;
    }

    public String getGoods_intellect_data() {
        return goods_intellect_data;
    }
}
