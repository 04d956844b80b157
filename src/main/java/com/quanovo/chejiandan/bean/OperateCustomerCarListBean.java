/*
 * A pair of an id string and a plateNumber string, each read through a getter.
 */
package com.quanovo.chejiandan.bean;

public class OperateCustomerCarListBean {

    private String id;
    private String plateNumber;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }
}
