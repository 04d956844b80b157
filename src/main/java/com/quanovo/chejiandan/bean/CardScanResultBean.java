/*
 * Carries the driving-licence fields as plain strings inside a Serializable intent extra, with no
 * parsing or validation. Most fields have a getter and a setter. carType, address and issueDate
 * have only setters, so their values can't be read back through this class.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

/**
 * Fields read from a scanned driving licence; passed to the add-car screen as the "data" extra.
 */
public class CardScanResultBean implements Serializable {

    /**
     * Every field travels with the object when it is serialized, and each stays null until its
     * setter is called.
     */
    private String carNumber;
    /**
     * Stored as given; its length and characters are not checked.
     */
    private String vin;
    private String name;
    private String engineNumber;
    private String carBrandModel;
    /**
     * Kept as the text it was given; no date format is enforced here.
     */
    private String registerDate;
    private String carType;
    private String address;
    private String issueDate;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getCarBrandModel() {
        return carBrandModel;
    }

    public void setCarBrandModel(String carBrandModel) {
        this.carBrandModel = carBrandModel;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * No getter exists for this field, nor for address and issueDate below.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }
}
