/*
 * Write-only repair record holding a type, new and current mileage, date, oil, and the service
 * name and id. Every field is a string set one at a time, with no check that the mileage or date
 * is valid. The class is Serializable, so the filled record can be passed on whole.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateRepairObject implements Serializable {

    private String type;
    private String newMliige;
    private String millge;
    private String date;
    private String oil;
    private String serviceName;
    private String serviceId;

    public void setType(String type) {
        this.type = type;
    }

    public void setNewMliige(String newMliige) {
        this.newMliige = newMliige;
    }

    public void setMillge(String millge) {
        this.millge = millge;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
