/*
 * Groups a space's describe text, plate number description and int state with the
 * EnterSpaceDetailItem lines that belong to it. These three scalar fields mirror those on
 * AreaSpaceObject. The accessors store and return values unchanged.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class EnterSpaceObject {

    private String describe;
    private String plateNumberDesc;
    private int state;

    /**
     * The list is held by reference and is null until set, so callers should check it before
     * iterating.
     */
    private List<EnterSpaceDetailItem> detailList;

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDetailList(List<EnterSpaceDetailItem> detailList) {
        this.detailList = detailList;
    }

    public List<EnterSpaceDetailItem> getDetailList() {
        return detailList;
    }

    public void setPlateNumberDesc(String plateNumberDesc) {
        this.plateNumberDesc = plateNumberDesc;
    }

    public String getPlateNumberDesc() {
        return plateNumberDesc;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
