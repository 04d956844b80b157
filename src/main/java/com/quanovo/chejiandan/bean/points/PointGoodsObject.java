package com.quanovo.chejiandan.bean.points;

public class PointGoodsObject {

    private String id;

    public String getId() {
        return id;
    }
}
