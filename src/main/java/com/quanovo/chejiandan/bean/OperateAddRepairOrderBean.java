/*
 * Bundles an order's identifiers with the linked car and customer details, all private with
 * getters and no setters, so values arrive only through reflection or deserialization. The class
 * is Serializable with no declared serialVersionUID, so adding or removing a field changes the
 * derived serialization id.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateAddRepairOrderBean implements Serializable {

    private String id;
    private String plateNumber;
    private String storageSheetID;
    /**
     * hasStoragesheet is an int kept beside storageSheetID; it reads 0 when absent, and the class
     * does not tie the two together.
     */
    private int hasStoragesheet;
    private String code;
    private String carID;
    private String customerID;
    private String mobilePhone;
    private String customerName;
    private String carModel;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getStorageSheetID() {
        return storageSheetID;
    }

    public int getHasStoragesheet() {
        return hasStoragesheet;
    }

    public String getCode() {
        return code;
    }

    public String getCarID() {
        return carID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCarModel() {
        return carModel;
    }
}
