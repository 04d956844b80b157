/*
 * Pairs two read-only recommendation lists, one of projects and one of goods. Either may be null
 * if never filled, since no default list is created.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class EventIntellectRecommendProjectBean {

    private List<OperateProjectIntellectListBean> project_intellect_data;
    private List<OperateGoodsIntellectRecommendBean> goods_intellect_data;

    public List<OperateProjectIntellectListBean> getProject_intellect_data() {
        return project_intellect_data;
    }

    public List<OperateGoodsIntellectRecommendBean> getGoods_intellect_data() {
        return goods_intellect_data;
    }
}
