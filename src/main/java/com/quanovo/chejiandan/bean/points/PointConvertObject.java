package com.quanovo.chejiandan.bean.points;

import java.util.ArrayList;
import java.util.List;

public class PointConvertObject {

    private ArrayList<PointGoodsObject> list;
    private String count;

    public ArrayList<PointGoodsObject> getList() {
        return list;
    }

    public String getCount() {
        return count;
    }
}
