/*
 * Holds one goods entry as read-only values. Each field has only a getter, so values come in
 * through reflection and otherwise stay null. All fields are Strings apart from ExtendDatas, price
 * included, so callers parse numbers themselves.
 */
package com.quanovo.chejiandan.bean;

import java.util.Map;

/**
 * Description:云仓商品
 */
public class OperateCloudGoodsObject {

    private String partsCode;
    private String packagingSpecification;
    private String specificationModel;
    private String categoryTwo;
    private String categoryCode;
    private String factoryNumber;
    private String measurementUnit;
    private String placeProduction;
    private String modelRemark;
    private String price;
    private String name;
    private String oeCode;
    private String erpId;
    private String id;
    private String brand;
    private String typeId;
    /**
     * Extra named values typed as Object, so each read needs a type check or cast. getExtendDatas
     * returns this map itself, so edits through it change this object, and it is null when no map
     * was filled in.
     */
    private Map<String,Object> ExtendDatas;

    public String getPartsCode() {
        return partsCode;
    }

    public String getPackagingSpecification() {
        return packagingSpecification;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public String getPlaceProduction() {
        return placeProduction;
    }

    public String getModelRemark() {
        return modelRemark;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getOeCode() {
        return oeCode;
    }

    public String getErpId() {
        return erpId;
    }

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getTypeId() {
        return typeId;
    }

    public Map<String, Object> getExtendDatas() {
        return ExtendDatas;
    }
}
