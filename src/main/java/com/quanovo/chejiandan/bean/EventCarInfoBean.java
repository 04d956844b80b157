/*
 * A read-only car model record. Every value is a string, even numeric-looking ones such as guide
 * price, years, displacement and cylinder count, so any arithmetic needs parsing by the caller. It
 * is Serializable, so it can be passed whole between components. With private fields, no setters
 * and no constructor, its values can only be filled by reflection, for example by deserialization.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class EventCarInfoBean implements Serializable {

    private String Content;
    /**
     * Held as text, so an empty or non-numeric value passes through unchanged.
     */
    private String GuidePrice;
    private String Manufactor;
    private String CarBrand;
    private String CarSeries;
    private String SaleName;
    private String ProductionYear;
    private String DiscontinuationYear;
    private String CarModel;
    private String BrandLogo;
    private String LevelID;
    /**
     * ModelYear, ProductionYear and DiscontinuationYear are independent strings; nothing here
     * checks their order.
     */
    private String ModelYear;
    private String Displacement;
    private String TransmissionType;
    private String CylinderNum;
    private String DrivingForm;
    private String ChassisNum;
    private String EngineModel;
    /**
     * Like LevelID, this identifier is kept as text.
     */
    private String GroupId;

    public String getContent() {
        return Content;
    }

    public String getGuidePrice() {
        return GuidePrice;
    }

    public String getManufactor() {
        return Manufactor;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public String getCarSeries() {
        return CarSeries;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getProductionYear() {
        return ProductionYear;
    }

    public String getDiscontinuationYear() {
        return DiscontinuationYear;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public String getTransmissionType() {
        return TransmissionType;
    }

    public String getCylinderNum() {
        return CylinderNum;
    }

    public String getDrivingForm() {
        return DrivingForm;
    }

    public String getChassisNum() {
        return ChassisNum;
    }

    public String getEngineModel() {
        return EngineModel;
    }

    public String getGroupId() {
        return GroupId;
    }
}
