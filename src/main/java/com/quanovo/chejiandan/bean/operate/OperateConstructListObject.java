/*
 * Describes one construction sheet card with plate, car model and id, brand logo, code, pickup
 * name and time, expected delivery, goods, workshop station, sheet state and its item list. Only
 * the two workshop station getters pass through StringUtils.getNullOrString; the rest return
 * fields as stored. The class is Serializable, and OperateConstructItemObject is too, so a whole
 * card, list included, can travel through Java serialization.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OperateConstructListObject implements Serializable {

    private String plateNumber;
    private String estimatedDeliveryTime;
    private String carModel;
    private String brandLogo;
    private String code;
    private String carID;
    private String pickName;
    private String pickTime;
    private String goods;
    private String workshopStationCode;
    private String workshopStationName;
    /**
     * items is a string distinct from list; setItems writes this string and does not touch the
     * list of OperateConstructItemObject.
     */
    private String items;
    private String id;
    private String sheetState;
    private ArrayList<OperateConstructItemObject> list;

    public String getSheetState() {
        return sheetState;
    }

    public ArrayList<OperateConstructItemObject> getList() {
        return list;
    }

    /**
     * Stores the given list reference directly, so any edits the caller makes to that list after
     * the call show through getList.
     */
    public void setList(ArrayList<OperateConstructItemObject> list) {
        this.list = list;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getWorkshopStationName() {
        return StringUtils.getNullOrString(workshopStationName);
    }

    public String getWorkshopStationCode() {
        return StringUtils.getNullOrString(workshopStationCode);
    }

    public String getCarID() {
        return carID;
    }

    public String getCode() {
        return code;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getItems() {
        return items;
    }
}
