/*
 * Records one detail line linking a sheet to an area and a space for a plate number, with ids and
 * codes for each. getCode and getSheetCode pass the stored value through
 * StringUtils.getNullOrString, while every other getter returns its field as set. The results of
 * those two getters therefore come from that helper rather than straight from the field.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import com.quanovo.chejiandan.utils.StringUtils;

public class EnterSpaceDetailItem {

    /**
     * areaCodeDesc is kept next to areaId and the space fields, and nothing here checks that they
     * describe the same area.
     */
    private String areaCodeDesc;
    private String areaId;
    private String code;
    private String createTime;
    private String id;
    private String plateNumber;
    private String sheetCode;
    private String sheetDetailId;
    private String sheetId;
    private String spaceCode;
    private String spaceId;

    public String getCode() {
        // The helper is applied on each read, and the field itself still holds whatever setCode
        // stored, including null.
        return StringUtils.getNullOrString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAreaCodeDesc(String areaCodeDesc) {
        this.areaCodeDesc = areaCodeDesc;
    }

    public String getAreaCodeDesc() {
        return areaCodeDesc;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setSheetCode(String sheetCode) {
        this.sheetCode = sheetCode;
    }

    public String getSheetCode() {
        // Uses the same helper as getCode. sheetId and sheetDetailId, by contrast, are returned
        // raw.
        return StringUtils.getNullOrString(sheetCode);
    }

    public void setSheetDetailId(String sheetDetailId) {
        this.sheetDetailId = sheetDetailId;
    }

    public String getSheetDetailId() {
        return sheetDetailId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceId() {
        return spaceId;
    }
}
