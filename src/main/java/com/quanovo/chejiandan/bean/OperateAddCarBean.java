package com.quanovo.chejiandan.bean;

public class OperateAddCarBean {

    private String PlateNumber;

    public String getPlateNumber() {
        return PlateNumber;
    }
}
