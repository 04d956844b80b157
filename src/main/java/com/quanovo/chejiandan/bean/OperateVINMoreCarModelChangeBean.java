package com.quanovo.chejiandan.bean;

public class OperateVINMoreCarModelChangeBean {

    private CarModelInfoBean CarModelInfo;
    private String Value;

    public CarModelInfoBean getCarModelInfo() {
        return CarModelInfo;
    }

    public String getValue() {
        return Value;
    }

    public static class CarModelInfoBean {

    }
}
