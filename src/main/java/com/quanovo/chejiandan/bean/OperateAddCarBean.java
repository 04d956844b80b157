/*
 * Holds only a plateNumber string behind its getter; it is null when never filled.
 */
package com.quanovo.chejiandan.bean;

public class OperateAddCarBean {

    private String plateNumber;

    public String getPlateNumber() {
        return plateNumber;
    }
}
