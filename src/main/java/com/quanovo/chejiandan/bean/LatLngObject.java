/*
 * Holds an address and a position as three Strings. Lat and Lng can be set, but Address has only a
 * getter, so it stays null unless filled by deserialization or reflection.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

/**
 * Description:地址
 */
public class LatLngObject implements Serializable{

    private String Address;
    private String Lat;
    private String Lng;

    public String getAddress() {
        return Address;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }
}
