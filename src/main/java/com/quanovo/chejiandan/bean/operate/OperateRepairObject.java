package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateRepairObject implements Serializable {

    private String Type;
    private String NewMliige;
    private String Millge;
    private String Date;
    private String Oil;
    private String ServiceName;
    private String ServiceId;

    public void setType(String type) {
        this.Type = type;
    }

    public void setNewMliige(String newMliige) {
        this.NewMliige = newMliige;
    }

    public void setMillge(String millge) {
        this.Millge = millge;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setOil(String oil) {
        this.Oil = oil;
    }

    public void setServiceName(String serviceName) {
        this.ServiceName = serviceName;
    }

    public void setServiceId(String serviceId) {
        this.ServiceId = serviceId;
    }
}
