/*
 * A page of point goods with the count as text. setList replaces the held list, and getList
 * returns it without copying.
 */
package com.quanovo.chejiandan.bean.points;

import java.util.ArrayList;

public class PointConvertObject {

    private ArrayList<PointGoodsObject> list;
    private String count;

    public ArrayList<PointGoodsObject> getList() {
        return list;
    }

    public void setList(ArrayList<PointGoodsObject> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }
}
