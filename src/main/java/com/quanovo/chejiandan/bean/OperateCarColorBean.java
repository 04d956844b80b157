package com.quanovo.chejiandan.bean;

public class OperateCarColorBean {

    private String Colour;

    public String getColour() {
        return Colour;
    }
}
