package com.quanovo.chejiandan.bean.check;

public class OperateCheckPushObject {

    private String Logo;
    private String PlateNumber;
    private String CarModel;

    public String getLogo() {
        return Logo;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getCarModel() {
        return CarModel;
    }
}
