/*
 * Read-only id and name of a point goods entry; the class sets neither.
 */
package com.quanovo.chejiandan.bean.points;

public class PointGoodsObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
