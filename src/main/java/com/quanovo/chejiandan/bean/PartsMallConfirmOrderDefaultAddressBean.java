package com.quanovo.chejiandan.bean;

public class PartsMallConfirmOrderDefaultAddressBean {

    private String dAddress;
    private String address;
    private String id;
    private String name;
    private String mobilePhone;
    private String lat;
    private String lng;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getdAddress() {
        return dAddress;
    }
}
