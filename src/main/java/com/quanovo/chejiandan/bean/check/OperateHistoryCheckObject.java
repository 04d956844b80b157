/*
 * Read-only record of a past check visit: mileage, id, bill date, shop, legacy and last worker. No
 * field is assigned in the class, so each getter returns null until the object is filled by
 * reflection, and mileage is text that must be parsed before any arithmetic.
 */
package com.quanovo.chejiandan.bean.check;

public class OperateHistoryCheckObject {

    private String currentMileage;
    private String id;
    private String billDate;
    private String shopName;
    private String legacy;
    private String lastWorker;

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getId() {
        return id;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLegacy() {
        return legacy;
    }

    public String getLastWorker() {
        return lastWorker;
    }
}
