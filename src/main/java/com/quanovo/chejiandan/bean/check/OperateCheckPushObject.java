/*
 * Read-only car summary with logo, plateNumber and carModel strings, null until filled.
 */
package com.quanovo.chejiandan.bean.check;

public class OperateCheckPushObject {

    private String logo;
    private String plateNumber;
    private String carModel;

    public String getLogo() {
        return logo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }
}
